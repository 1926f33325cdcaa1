package com.ry.common.utils.network.download;

/**
 * One breakpoint download, stored as a row of the downInfo table. id 0 lets the table assign a key.
 */
public class DownInfo {
    private int id;
    /** total length of the file */
    private long countLength;
    /** bytes already written */
    private long readLength;
    private int state;
    private String savePath;

    public DownInfo() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getCountLength() {
        return countLength;
    }

    public void setCountLength(long countLength) {
        this.countLength = countLength;
    }

    public long getReadLength() {
        return readLength;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }
}
