/*
 * Describes a change to a set of files (move, copy, delete, restore or permanent delete) as one
 * value with an optional target folder. Instances come only from the five static factories,
 * because both constructors are private. A receiver tests the kind with the is...Event predicates,
 * then reads the folder and the file list. There are no setters, but the list passed to a factory
 * is stored and returned by reference, so sender and receiver work on the same ArrayList.
 */
package com.peltavex.teamup.ui.filecollection.event;

import com.peltavex.teamup.data.model.FileInfo;

import java.util.ArrayList;

public class ChangeFileEvent {

    private Type type;
    private FileInfo targetFolder;
    private ArrayList<FileInfo> changedFiles;

    public static ChangeFileEvent createMoveEvent(FileInfo targetFolder,
                                                  ArrayList<FileInfo> movedFiles) {
        return new ChangeFileEvent(Type.Move, targetFolder, movedFiles);
    }

    public static ChangeFileEvent createCopyEvent(FileInfo targetFolder,
                                                  ArrayList<FileInfo> copiedFiles) {
        return new ChangeFileEvent(Type.Copy, targetFolder, copiedFiles);
    }

    public static ChangeFileEvent createDeleteEvent(FileInfo targetFolder,
                                                    ArrayList<FileInfo> deletedFiles) {
        return new ChangeFileEvent(Type.Delete, targetFolder, deletedFiles);
    }

    public static ChangeFileEvent createRestoreEvent(FileInfo targetFolder,
                                                     ArrayList<FileInfo> restoredFiles) {
        return new ChangeFileEvent(Type.Restore, targetFolder, restoredFiles);
    }

    /**
     * The only factory without a folder argument: it stores null, so getTargetFolder returns null
     * for permanent-delete events and a receiver must check the kind before using the folder.
     */
    public static ChangeFileEvent createPerfectDeleteEvent(
            ArrayList<FileInfo> perfectDeletedFiles) {
        return new ChangeFileEvent(Type.PerfectDelete, null, perfectDeletedFiles);
    }

    private ChangeFileEvent() {}

    private ChangeFileEvent(Type type, FileInfo targetFolder,
                            ArrayList<FileInfo> changedFiles) {
        this.type = type;
        this.targetFolder = targetFolder;
        this.changedFiles = changedFiles;
    }

    public boolean isCopyEvent() {
        return type == Type.Copy;
    }

    public boolean isMoveEvent() {
        return type == Type.Move;
    }

    public boolean isDeleteEvent() {
        return type == Type.Delete;
    }

    public boolean isRestoreEvent() {
        return type == Type.Restore;
    }

    public boolean isPerfectDeleteEvent() {
        return type == Type.PerfectDelete;
    }

    public FileInfo getTargetFolder() {
        return targetFolder;
    }

    public ArrayList<FileInfo> getChangedFiles() {
        return changedFiles;
    }

    /**
     * Private, so code outside this class can tell the kinds apart only through the five
     * predicates; for an instance built by a factory exactly one of them is true.
     */
    private enum Type {
        Move,
        Copy,
        Delete,
        Restore,
        PerfectDelete
    }

}
