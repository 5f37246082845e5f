/*
 * Stand-in for the Adwo full-screen ad, which no registry serves and which is not rebuilt here.
 * It is Serializable so that an Intent extra can carry it.
 */
package com.adwo.adsdk;

import java.io.Serializable;

public class FSAd implements Serializable {
}
