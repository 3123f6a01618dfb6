package com.lanlato.common.framework.androidknife.utils;

import java.io.File;

/**
 * 用于在子线程中进行文件的IO操作
 */
public interface IFileUtils {
    /**
     * 向指定的文件写入字符串,如果无法确保文件存在,请使用
     * @param string
     * @param filePath 如果要写入的文件不存在,请确保自行创建
     * @param action
     * @see IFileUtils#writeString(String, String)
     */
    void writeString(String string, File filePath,
                     UiAction<Boolean> action);

    /**
     * 向指定的文件写入字符串
     * @param string
     * @param filePath 如果要写入的文件不存在,将自动创建该文件
     * @param action
     * @see IFileUtils#writeString(String, File, UiAction)
     */
    void writeString(String string, String filePath,
                     UiAction<Boolean> action);

    /**
     * 向指定的文件写入字符串,如果无法确保文件存在,请使用
     * @param string
     * @param filePath 如果要写入的文件不存在,将自动创建该文件
     * @see IFileUtils#writeString(String, String, UiAction)
     */
    void writeString(String string, String filePath);
    /**
     * 向指定的文件读取字符串
     * @param file
     * @param action
     */
    void readString(File file, UiAction<String> action);

    /**
     * 向指定的文件读取字符串
     * @param filePath
     * @param action
     * @attention 如果该文件不存在,将不执行任何操作
     */
    void readString(String filePath, UiAction<String> action);
}
