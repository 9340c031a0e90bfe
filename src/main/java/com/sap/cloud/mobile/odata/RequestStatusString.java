/*
 * Maps each RequestStatus to its lowercase text, for example UNSENT to "unsent". The final throw
 * is reached only by a status that has no case in the switch.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.UndefinedException;

abstract class RequestStatusString {
    public static String forStatus(RequestStatus status) {
        switch (status) {
            case FAILED : return "failed";
            case SENT : return "sent";
            case UNSENT : return "unsent";
        }
        throw new UndefinedException();
    }
}
