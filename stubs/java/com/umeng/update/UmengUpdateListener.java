// Stand-in for the unavailable Umeng update SDK (see UmengUpdateAgent).
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateResponse);
}
