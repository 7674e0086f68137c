/*
 * Keeps the UnderlineSpan type but turns underlining off when the text is drawn, leaving every
 * other paint setting as it is.
 */
package com.obrobex.cysavewatermanagement.widget;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * 去掉下划线的Span
 */
public class NoUnderlineSpan extends UnderlineSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
