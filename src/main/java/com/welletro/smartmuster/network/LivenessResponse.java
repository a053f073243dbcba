/*
 * Gson target for a reply carrying a single "score" value, kept as text.
 */
package com.welletro.smartmuster.network;

public class LivenessResponse {

    public String score;

}
