/* Stand-in for Amazon Publisher Services (an ad service that can't be had here), for library branches that no job reaches. */
package com.iab.omid.library.amazon.adsession;

public enum FriendlyObstructionPurpose {
    OTHER
}
