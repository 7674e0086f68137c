/*
 * Holds a String key with a value of any type; both are set only by the constructor and read
 * through getters.
 */
package com.obrobex.cysavewatermanagement.bean;

public class KeyValue {
    private Object value;
    private String key;

    public KeyValue(String k, Object v) {
        key = k;
        value = v;
    }

    public Object getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
