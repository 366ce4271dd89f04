// Stand-in for the Apero ad library (com.ads.control): records its setup; no ad ever loads; nothing is purchased.
package com.ads.control.ads.wrapper;

/** The reward the user earned; never handed out here, since no ad loads. */
public abstract class ApRewardItem {
}
