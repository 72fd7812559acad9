// Stand-in for the unavailable Umeng update SDK (see UmengUpdateAgent).
package com.umeng.update;

public interface UmengDialogButtonListener {
    void onClick(int status);
}
