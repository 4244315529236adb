/*
 * Command-line tool that walks a file or directory tree and copies each file's text, from its
 * first public class or interface line onward, into one output file. main needs two arguments, an
 * input path and an output path. collect recurses through directories and hands each file to
 * reader, which appends lines to the shared static values list; main writes that list out
 * afterwards. Errors are printed, not thrown, so a bad file or directory is skipped and the run
 * goes on.
 */
package com.talvolix.commonlib.callback.view;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Main {

    /**
     * Unanchored find, so "public final class A {" and "// public interface B" match. "public enum
     * C" and "public String classify()" do not, because \b needs class or interface as a whole
     * word.
     */
    private static final Pattern PUBLIC_TYPE = Pattern.compile("public .*?\\b(class|interface)\\b");
    /**
     * Static, so it gathers lines from every file visited in one run, in the order listFiles
     * returns them, which is not sorted.
     */
    private static List<String> values = new ArrayList<>();

    public static void main(String[] args) {
        if (args == null || args.length < 2)
            throw new IllegalArgumentException("Input inner and outer...");
        System.out.println("Run Start...");
        final String input = args[0];
        final String output = args[1];
        try {
            System.out.println(input);
            System.out.println(output);
            collect(input);
            // Opened only after collection ends; FileWriter truncates an existing output. Each
            // entry gets a trailing newline, so a file ending "}" is followed by two empty lines,
            // from its "\n" separator entry.
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(output))) {
                for (String value : values) {
                    if (value == null) value = "";
                    writer.write(value);
                    writer.write("\n");
                }
                writer.flush();
            } catch (Throwable throwable) {
                System.out.println(throwable);
            }
            System.out.println("Run end...");
        } catch (Throwable throwable) {
            System.out.println(throwable);
        }
    }

    private static void collect(String path) {
        try {
            File parent = new File(path);
            System.out.println(path);
            if (parent.exists()) {
                if (parent.isDirectory()) {
                    try {
                        // listFiles can return null, for example when a directory cannot be read;
                        // the resulting exception is caught here and that directory is skipped.
                        // Each child is handled in its own try inside collect or reader, so one
                        // failing child does not stop its siblings.
                        for (File file : parent.listFiles()) {
                            if (file.isDirectory())
                                collect(file.getAbsolutePath());
                            else
                                reader(file);
                        }
                    } catch (Throwable throwable) {
                        System.out.println(throwable);
                    }
                } else {
                    reader(parent);
                }
            }
        } catch (Throwable throwable) {
            System.out.println(throwable);
        }
    }

    private static void reader(File file) {
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            // Flips to true once and never back, so every line after the first match is copied,
            // including later type declarations. A file with no match contributes only its
            // separator.
            boolean started = false;
            while ((line = reader.readLine()) != null) {
                if (!started) {
                    Matcher matcher = PUBLIC_TYPE.matcher(line);
                    started = matcher.find();
                    if (started)
                        values.add(line);
                } else {
                    values.add(line);
                }
            }
            // Added even when no line matched, so every file read leaves a blank gap in the
            // output.
            values.add("\n");
        } catch (Throwable throwable) {
            System.out.println(throwable);
        }
    }
}
