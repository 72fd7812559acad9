// Stand-in for the unavailable Umeng update SDK (see UmengUpdateAgent): no update is ever found.
package com.umeng.update;

public class UpdateResponse {
}
