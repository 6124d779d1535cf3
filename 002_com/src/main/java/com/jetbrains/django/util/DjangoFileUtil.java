/*
 * Reads classpath resources or files into sets of lines, and edits existing files in place by
 * appending text or replacing a marked block. Each reader funnels into the InputStream overload,
 * which decodes UTF-8. The editors load the whole file, build the new text in memory and overwrite
 * the file through writeContent. A missing file or marker makes an edit return without change.
 */
package com.jetbrains.django.util;

import com.intellij.openapi.util.io.FileUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DjangoFileUtil {
    private DjangoFileUtil() {
    }

    public static Set<String> readFileLines(Class<?> clazz, String resource) throws IOException {
        Package aPackage = clazz.getPackage();
        // Builds an absolute resource path from the class's package. For example, package a.b and
        // resource x.txt give /a/b/x.txt.
        final String resourceFullName = "/" + aPackage.getName().replace(".", "/") + "/" + resource;
        final InputStream in = clazz.getResourceAsStream(resourceFullName);
        return readFileLines(in);
    }

    public static Set<String> readFileLines(String filepath) throws IOException {
        try (InputStream in = new FileInputStream(filepath)) {
            return readFileLines(in);
        }
    }

    public static Set<String> readFileLines(InputStream in) throws IOException {
        try (final BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            // Collecting into a Set drops line order and repeated lines. The reader also closes
            // the stream it was given.
            return reader.lines().collect(Collectors.toSet());
        }
    }

    public static void add(@NotNull String path, @NotNull String content) throws IOException {
        final File file = getFile(path);
        if (file == null) return;
        // A newline always separates the old text from the appended content.
        writeContent(file, FileUtil.loadFile(file) + "\n" + content);
    }

    @Nullable
    private static File getFile(@NotNull String path) {
        final File file = new File(path);
        if (!file.exists()) return null;
        return file;
    }

    public static void replace(String path, String blockStart, String blockEnd, String content, boolean isOneLine) throws IOException {
        final File file = getFile(path);
        if (file == null) return;
        String fileContent = FileUtil.loadFile(file);

        int startIndex = fileContent.indexOf(blockStart);
        if (startIndex == -1) return;
        // With isOneLine the start marker is kept. For example, in "a[x]b" with markers "[" and
        // "]", startIndex becomes 2 and the result is "a[" + content + "]b". Without the flag
        // startIndex is 1, so the start marker is replaced too and the result is "a" + content +
        // "]b".
        if (isOneLine) {
            startIndex += blockStart.length();
        }
        // The end marker is searched from startIndex on, so it is never matched before the start,
        // and it is always kept.
        final int endIndex = fileContent.indexOf(blockEnd, startIndex);
        if (endIndex == -1) return;
        fileContent = fileContent.substring(0, startIndex) + content + fileContent.substring(endIndex);

        writeContent(file, fileContent);
    }

    private static void writeContent(File file, String fileContent) throws IOException {
        // Truncates and rewrites the whole file. Closing the writer flushes the buffered text.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
            writer.write(fileContent);
        }
    }
}
