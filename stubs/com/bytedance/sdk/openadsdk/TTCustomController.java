// Stand-in for the ad SDK's TTCustomController (com.bytedance.sdk.openadsdk), by which an app
// tells the SDK what it may collect. The stand-in SDK collects nothing and asks it nothing.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
}
