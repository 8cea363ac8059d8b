/* Stand-in for React Native, the host program that loads MyRNPackage (its bridge needs a JS engine and native libraries). */
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
