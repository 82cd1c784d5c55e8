/*
 * Splits a file into 10 MiB pieces, writes each piece as its own file in the app's external files
 * directory, and records each piece as an SpFileBusData entry. It also offers helpers for a
 * Unix-seconds timestamp, an MD5 hex digest and a download path. fenpian and fenpianDoc work out
 * the piece count, read each piece with getBlock at offset (index-1)*10 MiB, and pass it to a
 * writer that names the file name_index plus a suffix. The piece index, piece count and folder id
 * are instance fields shared by the split loop and createFileWithByte, which reads the current
 * index from the field rather than from a parameter.
 */
package cn.cybevel.doctor.Utils;

import android.content.ContextWrapper;
import android.os.Environment;

import cn.cybevel.doctor.App;
import cn.cybevel.doctor.Bean.Data.SpFileBusData;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.UUID;

public class FileAccessI implements Serializable {
    /**
     * Ceiling of the file length divided by the piece size; it is 0 for an empty file, and then no
     * pieces are written.
     */
    private int chuncks = 0;//分片数量
    /**
     * 1-based index of the piece being written; createFileWithByte reads it to build the file
     * name, so it must hold the current piece whenever that writer runs.
     */
    private int chunck = 1;//当前为第几片
    /**
     * Eight-digit value from randomLong, shared by every piece of one split and reset to 0
     * afterwards.
     */
    private long folderId = 0;//唯一编码
    private File file;//要传送的文件

    /**
     * Reads up to blocksize bytes from offset with a single read call. Returns null at end of file
     * or on IOException, the full buffer when it filled, and otherwise a trimmed copy: a 25 MiB
     * file read at offset 20 MiB with 10 MiB blocks gives a 5 MiB array.
     */
    public static byte[] getBlock(long offset, File file, int blocksize) {
        //随机读取文件
        byte[] result = new byte[blocksize];
        RandomAccessFile accessFile = null;
        try {
            try (RandomAccessFile accessFile1 = new RandomAccessFile(file, "r")) {
                accessFile = accessFile1;
                accessFile.seek(offset);//读取的开始位置
                int readSize = accessFile.read(result);//将读取的内容写入到result中,返回读取到的字节大小

                if (readSize == -1) {//当readSize为-1的时候说明读取到最后了
                    return null;
                } else if (readSize == blocksize) {//判断读取的内容的大小是否已经达到一块的大小，如果是，直接返回result
                    return result;
                } else {
                    /*If the read bytes is not equals to the blocksize, then
                      gotchas。Just store the had read bytes into a new byte array
                      which is sized of the had read ones.And then return it.*/
                    //这一段是最后一块内容的大小
                    byte[] hadRead = new byte[readSize];
                    System.arraycopy(result, 0, hadRead, 0, readSize);
                    return hadRead;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds a number from the first len characters of a random UUID string; each character adds
     * the last decimal digit of its byte value, e.g. 'a' is 97 and adds 7. Characters 0-7 are hex
     * digits, and from len 9 on, the hyphen at index 8 (45) adds a 5. parseLong drops leading
     * zeros, so the result can have fewer than len digits. A len outside 6..16 throws.
     */
    public static Long randomLong(int len) throws Exception {
        if (len > 16)
            throw new Exception("bit must <= 16");
        if (len < 6)
            throw new Exception("bit must >=6");
        byte[] mByte = UUID.randomUUID().toString().getBytes();
        String s = "";
        for (int a = 0; a < len; a++)
            s += String.valueOf(mByte[a]).toCharArray()[String.valueOf(mByte[a]).toCharArray().length - 1];
        return Long.parseLong(s);
    }

    /**
     * Splits the file at path into pieces named name_index.mp4, appends one entry per piece to
     * listdata and returns that same list. On any exception the stack trace is printed and null is
     * returned. An empty file yields zero pieces and returns listdata unchanged.
     */
    public ArrayList<SpFileBusData> fenpian(String path, ArrayList<SpFileBusData> listdata) {
        try {
            folderId = FileAccessI.randomLong(8);
            file = new File(path);
            long fileSize = file.length();
            int chunckSize = 1024 * 1024 * 10;//切片文件的大小，单位为字节(B) 10M
            // Example: 25 MiB leaves a remainder, so chuncks = 2 + 1 = 3; exactly 20 MiB gives 2.
            if (file.length() % chunckSize == 0)//判断文件的大小否是块的整数倍，如果是直接整除快的大小
                chuncks = (int) (file.length() / chunckSize);
            else
                chuncks = (int) (file.length() / chunckSize) + 1;
            while (chunck <= chuncks) {
                // The cast makes the offset multiply in long, so pieces beyond 2 GiB get correct
                // offsets instead of an overflowed int.
                byte[] data = getBlock((long) (chunck - 1) * chunckSize, file, chunckSize);
                createFileWithByte(data, file.getName());
                String s = App.getmInstance().getExternalFilesDir(null).getAbsolutePath();
                // This path repeats the name built in createFileWithByte, so the two must change
                // together.
                listdata.add(new SpFileBusData(s + "/" + file.getName() + "_" + chunck + ".mp4", chunck, chuncks, folderId, path));
                chunck++;
            }

            // The reset makes the next call on this instance start at piece 1 with a fresh id.
            chuncks = 0;//分片数量
            chunck = 1;//当前为第几片
            folderId = 0;//唯一
            return listdata;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same split as fenpian, but the pieces carry the caller's suffix and the index is passed to
     * the writer explicitly.
     */
    public ArrayList<SpFileBusData> fenpianDoc(String path, ArrayList<SpFileBusData> listdata, String suffix) {
        try {
            folderId = FileAccessI.randomLong(8);
            file = new File(path);
            long fileSize = file.length();
            int chunckSize = 1024 * 1024 * 10;//切片文件的大小，单位为字节(B) 10M
            if (file.length() % chunckSize == 0)//判断文件的大小否是块的整数倍，如果是直接整除快的大小
                chuncks = (int) (file.length() / chunckSize);
            else
                chuncks = (int) (file.length() / chunckSize) + 1;
            while (chunck <= chuncks) {
                byte[] data = getBlock((long) (chunck - 1) * chunckSize, file, chunckSize);
                createFileWithByteDoc(data, file.getName(), suffix, chunck);
                String s = App.getmInstance().getExternalFilesDir(null).getAbsolutePath();
                // Must match the name built in createFileWithByteDoc.
                listdata.add(new SpFileBusData(s + "/" + file.getName() + "_" + chunck + "." + suffix, chunck, chuncks, folderId, path));
                chunck++;
            }

            chuncks = 0;//分片数量
            chunck = 1;//当前为第几片
            folderId = 0;//唯一
            return listdata;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes to <external files dir>/<name>_<chunck>.mp4 and replaces any existing file. Errors
     * are printed and rethrown as unchecked exceptions.
     */
    private void createFileWithByte(byte[] bytes, String name) {
        BufferedOutputStream bufferedOutputStream = null;
        FileOutputStream fileOutputStream = null;
        // The index comes from the chunck field, so this names files correctly only when called
        // from inside the fenpian loop.
        File file = new File(App.getmInstance().getExternalFilesDir(null).getAbsolutePath() + "/" + name + "_" + chunck + ".mp4");

        try {
            if (file.exists())
                file.delete();
            file.createNewFile();
            fileOutputStream = new FileOutputStream(file);
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            // A null block from getBlock makes this throw; the error is rethrown unchecked, and
            // fenpian turns it into a null result.
            bufferedOutputStream.write(bytes);
            // The flush is needed because the FileOutputStream is closed before the buffered
            // stream below; without it, any bytes still in the buffer would go to a closed stream.
            bufferedOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes to <external files dir>/<name>_<i>.<suffix> and replaces any existing file. Errors
     * are printed and rethrown as unchecked exceptions.
     */
    private void createFileWithByteDoc(byte[] bytes, String name, String suffix, int i) {
        BufferedOutputStream bufferedOutputStream = null;
        FileOutputStream fileOutputStream = null;
        File file = new File(App.getmInstance().getExternalFilesDir(null).getAbsolutePath() + "/" + name + "_" + i + "." + suffix);

        try {
            if (file.exists())
                file.delete();
            file.createNewFile();
            fileOutputStream = new FileOutputStream(file);
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            bufferedOutputStream.write(bytes);
            bufferedOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Current Unix time in whole seconds as text, e.g. 12345678 ms gives "12345".
     */
    public static String getTime() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * Returns the lowercase 32-character hex MD5 of src encoded with the platform default charset,
     * or an empty string if MD5 is unavailable.
     */
    public static String encode(String src) {
        String result = "";
        try {
            StringBuffer sb = new StringBuffer();
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] output = md.digest(src.getBytes());
            for (byte b : output) {
                String hex = Integer.toHexString(b & 0xFF);
                // Pads single-digit values, e.g. 0x0a gives "a" and becomes "0a", so every byte
                // takes exactly two characters.
                if (hex.length() < 2)
                    hex = "0" + hex;
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Path of name inside the Downloads subfolder of the app's external files directory; no file
     * is created.
     */
    public static String geturl(String name) {
        return new ContextWrapper(App.getmInstance()).getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + name;
    }
}
