/*
 * Only the file id is read from the upload answer. It is a Long, so a missing id stays null.
 */
package com.bratevel.parent.vo;

/**
 * The file the upload server stored; its id is what an avatar refers to.
 */
public class FileDescriptionVO {
    private Long fileId;

    public Long getFileId() {
        return fileId;
    }
}
