// Stand-in for MVPArms (me.jessyan:arms, not served by Maven Central): only what this app calls.
package com.jess.arms.mvp;

/** The model side of a screen's contract. */
public interface IModel {
}
