/*
 * Adds to BaseResult a message of type FileDescriptionVO, set and read through plain accessors.
 */
package com.bratevel.parent.vo;

public class UploadFileResponse extends BaseResult {
    private FileDescriptionVO message;

    public FileDescriptionVO getMessage() {
        return message;
    }

    public void setMessage(FileDescriptionVO message) {
        this.message = message;
    }
}
