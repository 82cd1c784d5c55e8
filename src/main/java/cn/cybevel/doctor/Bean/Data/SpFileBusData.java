/*
 * Describes one piece of a file: the file string, the chunk and chunks ints, a long folderId and
 * the fileName. All five are set by the constructor and only read afterwards; folderId has the
 * same long type as ChunkMergeRequestBean's.
 */
package cn.cybevel.doctor.Bean.Data;

public class SpFileBusData {
    private String file;
    private int chunk;
    private int chunks;
    private long folderId;
    private String fileName;

    public SpFileBusData(String file, int chunk, int chunks, long folderId, String fileName) {
        this.file = file;
        this.chunk = chunk;
        this.chunks = chunks;
        this.folderId = folderId;
        this.fileName = fileName;
    }

    public String getFile() {
        return file;
    }

    public int getChunk() {
        return chunk;
    }

    public int getChunks() {
        return chunks;
    }

    public long getFolderId() {
        return folderId;
    }

    public String getFileName() {
        return fileName;
    }
}
