// Stand-in for RxHttp's Progress (not served here): bytes sent or received so far of an upload or download.
package rxhttp.wrapper.entity;

public class Progress {
    private final int progress;
    private final long currentSize, totalSize;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        progress = totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 0;
    }

    public int getProgress() { return progress; }

    public long getCurrentSize() { return currentSize; }

    public long getTotalSize() { return totalSize; }
}
