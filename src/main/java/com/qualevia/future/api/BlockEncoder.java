/*
 * Encodes bytes line by line into a shared PrintStream, while subclasses choose the atom and line
 * sizes, the per-atom output and any prefix or suffix. encodeStream reads up to getBytesPerLine
 * bytes per pass and writes a prefix. It encodes that pass in atoms of getBytesPerAtom bytes, adds
 * a line break and finishes with a suffix. initOutput runs first because writeLineBreak prints to
 * the shared output. encode drives this over an in-memory array and returns the output as an
 * ISO-8859-1 string.
 */
package com.qualevia.future.api;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

public abstract class BlockEncoder {
    /**
     * 存放着共用的输出流
     */
    protected PrintStream output;

    protected void initOutput(OutputStream out)
            throws IOException {
        this.output = new PrintStream(out);
    }

    protected void writePrefix(OutputStream out, int length)
            throws IOException {
    }

    protected void writeSuffix(OutputStream out)
            throws IOException {
    }

    protected abstract int getBytesPerAtom();

    protected abstract int getBytesPerLine();

    protected void writeLineBreak(OutputStream out)
            throws IOException {
        this.output.println();
    }

    protected abstract void encodeAtom(OutputStream out,
                                       byte[] data, int offset, int length)
            throws IOException;

    /*
     * 读取一部分（长度由每行能存放的byte决定）
     */
    protected int readBlock(InputStream in, byte[] buffer)
            throws IOException {
        for (int i = 0; i < buffer.length; i++) {
            // Reads one byte at a time, so a short final block returns how many bytes were filled;
            // a return of 0 means the input is exhausted.
            int j = in.read();
            if (j == -1)
                return i;
            buffer[i] = ((byte) j);
        }
        return buffer.length;
    }

    /**
     * 输入流转为输出流
     *
     * @param in  字节的输入流
     * @param out 字节的输出流
     * @throws IOException
     */
    public void encodeStream(InputStream in,
                             OutputStream out) throws IOException {
        int k = 0;

        int j = this.getBytesPerLine();

        //缓存一下每行的字节
        byte[] lineBuffer = new byte[j];

        this.initOutput(out);

        while (true) {

            //返回读取的长度
            int i = readBlock(in, lineBuffer);

            if (i == 0)
                break;

            this.writePrefix(out, i);

            int m = this.getBytesPerAtom();

            for (k = 0; k < i; k += m) {

                //防止超越边界
                if (k + m <= i) {
                    this.encodeAtom(out, lineBuffer, k, m);
                } else {
                    // The last atom may be partial: with 3-byte atoms and 7 bytes read, atoms
                    // start at offsets 0, 3 and 6, and the last gets length 1.
                    this.encodeAtom(out, lineBuffer, k, i - k);
                }

            }


            // A short block ends the input, so it gets no line break. If the input ends exactly on
            // a full line, that line still gets a break, and the next read returns 0.
            if (i < j)
                break;

            this.writeLineBreak(out);
        }

        //最后写入后缀
        this.writeSuffix(out);
    }

    public String encode(byte[] data) {
        ByteArrayOutputStream outputStream;
        ByteArrayInputStream inputStream;
        String result = null;

        outputStream = new ByteArrayOutputStream();
        inputStream = new ByteArrayInputStream(
                data);

        try {
            this.encodeStream(inputStream,
                    outputStream);
        } catch (Exception e) {
            throw new Error("CharacterEncoder.encode internal error");
        }
        try {
            result = outputStream.toString("8859_1");
        } catch (Exception e) {
            throw new Error("CharacterEncoder.encode internal error");
        }
        return result;
    }
}
