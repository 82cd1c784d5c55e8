// Stand-in for vivo push (vendor service): the client records that it was initialised, and turning push on
// answers success only then; no message arrives unless one is handed to the receiver.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
