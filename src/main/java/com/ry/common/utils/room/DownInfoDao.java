/*
 * Declares the insert, delete, list and lookup-by-save-path operations on stored DownInfo records.
 */
package com.ry.common.utils.room;

import com.ry.common.utils.network.download.DownInfo;

import java.util.List;

public interface DownInfoDao {

    void insertAll(DownInfo... downInfo);

    void delete(DownInfo downInfo);

    List<DownInfo> getAll();

    DownInfo findByPath(String savePath);

}
