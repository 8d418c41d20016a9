// Stand-in for the AppLovin SDK configuration handed to the start-up callback.
package com.applovin.sdk;

/**
 * This is empty here, while the SDK's configuration reports values such as the country code.
 */
public class AppLovinSdkConfiguration {
}
