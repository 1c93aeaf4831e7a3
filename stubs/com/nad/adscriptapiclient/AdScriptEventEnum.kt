// Stand-in for the AdScript API client's AdScriptEventEnum (com.nad.adscriptapiclient), which is
// not served here: the viewing events the app pushes.
package com.nad.adscriptapiclient

/**
 * Events that push accepts.
 */
enum class AdScriptEventEnum {
    START,
    PROGRESS1,
    FIRSTQUARTILE,
    MIDPOINT,
    THIRDQUARTILE,
    COMPLETE,
}
