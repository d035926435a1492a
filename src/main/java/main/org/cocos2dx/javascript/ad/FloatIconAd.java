package main.org.cocos2dx.javascript.ad;

/**
 * Float icon ad slot. AppActivity only holds one; no float icon is requested.
 */
public class FloatIconAd {
}
