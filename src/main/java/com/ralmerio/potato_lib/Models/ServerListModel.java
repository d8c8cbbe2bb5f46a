/*
 * Immutable pair of a flag URL and a config file URL, one per row of ServerAdapter's list.
 */
package com.ralmerio.potato_lib.Models;

public class ServerListModel {
    private final String flagUrl;
    private final String fileUrl;

    public ServerListModel(String flagUrl, String fileUrl) {
        this.flagUrl = flagUrl;
        this.fileUrl = fileUrl;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

}
