// Stand-in for MVPArms (me.jessyan:arms, not served by Maven Central): only what this app calls.
package com.jess.arms.integration;

/** Hands the models their Retrofit services. */
public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);
}
