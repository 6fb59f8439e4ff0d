/*
 * Adapts java.util.logging to the ILogger interface. Each instance wraps one JDK Logger, looked up
 * by class name or by plain name, and every constructor sets its level, defaulting to INFO. Debug
 * calls log at CONFIG. The variants that take a Throwable append only its message after a colon,
 * not the stack trace.
 */
package com.ai.ipu.basic.log.impl;

import com.ai.ipu.basic.log.ILogger;
import com.ai.ipu.basic.string.StringUtil;

import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

public class BasicLogger implements ILogger {
    /**
     * The JDK hands out the same Logger for the same name, so a level set here also applies to
     * other users of that name.
     */
    private Logger logger;

    public BasicLogger(Class<?> clazz) {
        this.initBasicLogger(clazz, null);
    }

    public BasicLogger(String name) {
        this.initBasicLogger(name, null);
    }

    public BasicLogger(Class<?> clazz, IpuLevel level) {
        this.initBasicLogger(clazz, level);
    }

    public BasicLogger(String name, IpuLevel level) {
        this.initBasicLogger(name, level);
    }

    @Override
    public void info(String msg) {
        this.logger.info(msg);
    }

    @Override
    public void info(String msg, Throwable tr) {
        // tr must be non-null, or getMessage throws NullPointerException.
        this.logger.info(msg + ":" + tr.getMessage());
    }

    @Override
    public void debug(String msg) {
        // CONFIG sits below INFO, so under the default INFO level these messages are dropped.
        this.logger.config(msg);
    }

    @Override
    public void debug(String msg, Throwable tr) {
        this.logger.config(msg + ":" + tr.getMessage());
    }

    @Override
    public void warn(String msg) {
        this.logger.warning(msg);
    }

    @Override
    public void warn(String msg, Throwable tr) {
        this.logger.warning(msg + ":" + tr.getMessage());
    }

    @Override
    public void error(String msg) {
        this.logger.severe(msg);
    }

    @Override
    public void error(String msg, Throwable tr) {
        this.logger.severe(msg + ":" + tr.getMessage());
    }

    @Override
    public void setLevel(IpuLevel newLevel) {
        // Level.parse needs a level name or integer string, else it throws
        // IllegalArgumentException.
        this.logger.setLevel(Level.parse(newLevel.getDescription()));
        LogManager manager = LogManager.getLogManager();
        String consoleLevel = manager.getProperty("java.util.logging.ConsoleHandler.level");
        // Warn when the console handler threshold would swallow messages at the requested level
        if (!StringUtil.isEmpty(consoleLevel)) {
            // For example, a console level of INFO (800) against a requested code of 700 prints
            // the warning.
            if (Level.parse(consoleLevel).intValue() > newLevel.getCode()) {
                System.err.println("jdk logging配置文件logging.properties里java.util.logging.ConsoleHandler.level项配置错误。请调整后重启应用！" + newLevel + "日志将丢失");
            }
        }
    }

    void initBasicLogger(Class<?> clazz, IpuLevel level) {
        // clazz must be non-null.
        this.logger = Logger.getLogger(clazz.getName());
        if (level != null) {
            this.setLevel(level);
        } else {
            this.setLevel(IpuLevel.INFO);
        }

    }

    void initBasicLogger(String name, IpuLevel level) {
        this.logger = Logger.getLogger(name);
        if (level != null) {
            this.setLevel(level);
        } else {
            this.setLevel(IpuLevel.INFO);
        }

    }
}
