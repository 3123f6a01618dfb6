package com.lanlato.common.framework.androidknife.utilsImpl;

import com.lanlato.common.framework.androidknife.ThreadPool.TaskExecutor;
import com.lanlato.common.framework.androidknife.utils.BackgroundAction;
import com.lanlato.common.framework.androidknife.utils.IFileUtils;
import com.lanlato.common.framework.androidknife.utils.UiAction;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;

/**
 * This is a class for writing and reading string from some file in multithreading </br>在多线程中操作文件
 * String</br>
 * instance it by getInstance()
 */
public class FileUtils implements IFileUtils {
    private TaskExecutor executor;


    /**
     * Holder idiom: class initialization runs the constructor once, on the first getInstance()
     * call.
     */
    public static FileUtils getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {

        public static FileUtils INSTANCE = new FileUtils();

    }

    private FileUtils() {
        executor = TaskExecutor.getInstance();
    }


    @Override
    public void writeString(String string, File filePath, UiAction<Boolean> action) {
        // The string travels as the task parameter. action gets true once the string was written
        // and false if the file could not be opened or a write failed.
        executor.submitBackgroundForResult(new BackgroundAction<String, Boolean>() {
            @Override
            public Boolean doInBackground(String param) {
                PrintWriter printWriter = null;
                try {
                    // Replaces existing content. Throws FileNotFoundException if a parent
                    // directory is missing or the path is a directory. PrintWriter does not throw
                    // on write errors; checkError flushes and reports them.
                    printWriter = new PrintWriter(filePath);
                    printWriter.print(param);
                    return !printWriter.checkError();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return false;
                } finally {
                    if (printWriter != null) {
                        printWriter.close();
                    }
                }
            }
        }, action, string);
    }

    /**
     * 向指定文件写入字符串
     *
     * @param string
     * @param filePath
     * @param action
     */

    @Override
    public void writeString(String string, String filePath, UiAction<Boolean> action) {
        File file = new File(filePath);
        // The existence check and createNewFile run on the calling thread, before anything is
        // queued. If creation fails, no write is queued and action gets false.
        boolean success = file.exists();
        if (!success) {
            try {
                file.createNewFile();
                success = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (success) {
            writeString(string, file, action);
        } else {
            executor.submitUiAction(action, false);
        }
    }

    /**
     * 向指定文件写入字符串
     *
     * @param string
     * @param filePath
     */
    @Override
    public void writeString(String string, String filePath) {
        // No callback, so the write result is dropped.
        writeString(string, filePath, null);

    }

    /**
     * 向指定文件读取字符串
     *
     * @param filePath
     * @param action
     */
    @Override
    public void readString(String filePath, UiAction<String> action) {
        File file = new File(filePath);
        // A missing file returns at once and action is never called. An existing file that cannot
        // be read yields null instead.
        if (!file.exists()) {
            return;

        } else {
            readString(file, action);
        }
    }

    /**
     * 向指定文件读取字符串
     *
     * @param filePath
     * @param action
     */
    @Override
    public void readString(File filePath, UiAction<String> action) {
        executor.submitBackgroundForResult(new BackgroundAction<File, String>() {
            @Override
            public String doInBackground(File param) {
                BufferedReader reader = null;
                try {
                    StringBuilder builder = new StringBuilder();
                    // InputStreamReader without a charset decodes with the platform default
                    // charset.
                    reader = new BufferedReader(new InputStreamReader(new FileInputStream(param)));
                    String line = reader.readLine();

                    // "\n" goes only between lines, so "a\r\nb\n" comes back as "a\nb". An empty
                    // file gives "", and a failed read gives null.
                    while (line != null) {
                        builder.append(line);
                        if ((line = reader.readLine()) != null) {
                            builder.append("\n");
                        }
                    }
                    return builder.toString();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return null;
            }
        }, action, filePath);
    }

}
