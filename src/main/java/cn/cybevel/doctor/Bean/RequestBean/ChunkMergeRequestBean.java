/*
 * Carries the eight values its constructor takes: chunks, contextType, ext, folderId, md5, name,
 * size and submittedFileName. size and folderId are longs, so values past the int range fit; there
 * are no getters.
 */
package cn.cybevel.doctor.Bean.RequestBean;

public class ChunkMergeRequestBean {
    private int chunks;
    private String contextType;
    private String ext;
    private long folderId;
    private String md5;
    private String name;
    private long size;
    private String submittedFileName;

    public ChunkMergeRequestBean(int chunks, String contextType, String ext, long folderId, String md5, String name, long size, String submittedFileName) {
        this.chunks = chunks;
        this.contextType = contextType;
        this.ext = ext;
        this.folderId = folderId;
        this.md5 = md5;
        this.name = name;
        this.size = size;
        this.submittedFileName = submittedFileName;
    }
}
