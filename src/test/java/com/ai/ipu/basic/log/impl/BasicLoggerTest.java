/*
 * Checks BasicLogger against java.util.logging: the constructor sets the named logger's level, and
 * each ILogger call becomes a record at the mapped level. setLevel is expected to write a warning
 * to System.err only when the root console handler would drop records below the new level.
 */
package com.ai.ipu.basic.log.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ai.ipu.basic.log.ILogger;
import com.ai.ipu.basic.log.ILogger.IpuLevel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;
import org.junit.Test;

public class BasicLoggerTest {
    @Test
    public void createsLoggerAtInfoOrGivenLevel() {
        // Loggers are fetched first and held because LogManager keeps only weak references, so the
        // instance BasicLogger configures stays the one asserted.
        Logger byClass = Logger.getLogger(BasicLoggerTest.class.getName());
        Logger byName = Logger.getLogger("test.byName");
        new BasicLogger(BasicLoggerTest.class);
        new BasicLogger("test.byName", IpuLevel.WARN);
        assertEquals(Level.INFO, byClass.getLevel());
        assertEquals(Level.WARNING, byName.getLevel());
    }

    @Test
    public void logsEachCallAtItsLevel() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Handler handler = new StreamHandler(out, new Formatter() {
            @Override
            public String format(LogRecord record) {
                return record.getLevel() + " " + record.getMessage() + ";";
            }
        });
        // StreamHandler defaults to INFO; ALL lets the CONFIG records from debug through.
        handler.setLevel(Level.ALL);
        ILogger logger = new BasicLogger("test.records", IpuLevel.DEBUG);
        Logger.getLogger("test.records").addHandler(handler);
        Exception cause = new Exception("cause");
        logger.info("i");
        logger.info("i", cause);
        logger.debug("d");
        logger.debug("d", cause);
        logger.warn("w");
        logger.warn("w", cause);
        logger.error("e");
        logger.error("e", cause);
        // StreamHandler buffers output, so it must be flushed before reading the stream.
        handler.flush();
        // Throwable variants are expected to log the message, a colon, then the cause's message.
        assertEquals("INFO i;INFO i:cause;CONFIG d;CONFIG d:cause;WARNING w;WARNING w:cause;SEVERE e;SEVERE e:cause;",
                out.toString());
    }

    @Test
    public void setLevelWarnsOnlyBelowConsoleLevel() throws Exception {
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream original = System.err;
        // Autoflush and UTF-8 match the later toString("UTF-8") check of the non-ASCII warning.
        System.setErr(new PrintStream(err, true, "UTF-8"));
        try {
            ILogger logger = new BasicLogger("test.setLevel");
            assertEquals(0, err.size());
            logger.setLevel(IpuLevel.DEBUG);
            assertTrue(err.toString("UTF-8").contains("DEBUG日志将丢失"));
            err.reset();
            // An empty configuration leaves the root without handlers, so there is no console
            // level to warn against.
            LogManager.getLogManager().readConfiguration(new ByteArrayInputStream(new byte[0]));
            logger.setLevel(IpuLevel.DEBUG);
            assertEquals(0, err.size());
        } finally {
            System.setErr(original);
            // Reload the default configuration so later tests see the console handler again.
            LogManager.getLogManager().readConfiguration();
        }
    }
}
