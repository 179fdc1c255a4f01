/* Stand-in for the Chartboost ad SDK (not served), for library branches that no job reaches. */
package com.chartboost.sdk.events;

public class ShowError {
}
