/* Stand-in for React Native, the host program that loads MyRNPackage (its bridge needs a JS engine and native libraries). */
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);
}
