/*
 * Immutable pair of a flag and a folder name with value-based equality.
 */
package com.ralmerio.potato_lib.Models;

import java.util.Objects;

public class ServerFolderModel {
    private final String flag;
    private final String folderName;

    public ServerFolderModel(String flag, String folderName) {
        this.flag = flag;
        this.folderName = folderName;
    }

    public String getFlag() {
        return flag;
    }

    public String getFolderName() {
        return folderName;
    }

    /**
     * Equal only to another object of exactly this class whose flag and folderName both match;
     * Objects.equals lets either field be null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ServerFolderModel that = (ServerFolderModel) o;
        return Objects.equals(flag, that.flag) && Objects.equals(folderName, that.folderName);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields, so equal objects hash alike in sets and maps.
        return Objects.hash(flag, folderName);
    }

    @Override
    public String toString() {
        return "ServerFolderModel{" +
                "flag='" + flag + '\'' +
                ", folderName='" + folderName + '\'' +
                '}';
    }
}
