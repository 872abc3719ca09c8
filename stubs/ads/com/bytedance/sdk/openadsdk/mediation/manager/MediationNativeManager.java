// Stand-in for the Pangle (CSJ) SDK: no real ad work is done.

package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * The mediation manager of an express (banner) ad.
 */
public class MediationNativeManager {
}
