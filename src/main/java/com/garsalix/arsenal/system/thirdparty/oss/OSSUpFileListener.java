/*
 * Upload callback: a WriterBean.DataBean on success, only an id on failure.
 */
package com.garsalix.arsenal.system.thirdparty.oss;

import com.garsalix.arsenal.system.bean.WriterBean;

public interface OSSUpFileListener {

    void onSuccess(WriterBean.DataBean domain);

    void onFail(String id);
}
