/*
 * Callback through which ServerAdapter reports the file URL of a tapped row.
 */
package com.ralmerio.potato_lib.Utils;

public interface ItemUpdatedListener {
    void itemUpdated(String folderName);
}
