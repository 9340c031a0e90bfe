package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.IntFunction;

/**
 * # File DownloadPhase.java
 * Code for class DownloadPhase.
 * public class DownloadPhase extends DownloadGroup
 * private var mode_: DownloadMode
 * private var number: Int
 */
public class DownloadPhase extends DownloadGroup {

    /**
     * The group name is derived from the number; for example, 3 gives "phase:3".
     */
    public DownloadPhase(int number) {
        super(CharBuffer.join2("phase:", IntFunction.toString(number)));
        // The mode defaults to ANY until setMode is called.
        this.mode_ = DownloadMode.ANY;
        this._number = 0;

        //++user code: DownloadPhase/new:
        this._number = number;
        //++end user code.
    }

    public final DownloadMode getMode() {
        return this.mode_;
    }

    public int getNumber() {
        //++user code: DownloadPhase/getNumber:
        return this._number;
        //++end user code.
    }

    public final void setMode(DownloadMode value) {
        this.mode_ = value;
    }

    // fields of DownloadPhase:
    private DownloadMode mode_;
    private int _number;
}
