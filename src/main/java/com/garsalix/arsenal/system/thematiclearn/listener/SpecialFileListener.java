/*
 * Reports an outcome: the WriterBean on success, or an id plus the WriterBean on failure.
 */
package com.garsalix.arsenal.system.thematiclearn.listener;

import com.garsalix.arsenal.system.bean.WriterBean;

public interface SpecialFileListener {

    void onSuccess(WriterBean data);

    void onFail(String id, WriterBean writeDatasMap);
}
