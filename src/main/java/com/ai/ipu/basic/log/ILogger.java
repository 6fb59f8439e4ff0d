/*
 * Declares a four-level logging contract, each level with plain and throwable-carrying calls, plus
 * an enum tying levels to java.util.logging names.
 */
package com.ai.ipu.basic.log;

import java.util.logging.Level;

public interface ILogger {
    void info(String msg);

    void info(String msg, Throwable tr);

    void debug(String msg);

    void debug(String msg, Throwable tr);

    void warn(String msg);

    void warn(String msg, Throwable tr);

    void error(String msg);

    void error(String msg, Throwable tr);

    void setLevel(IpuLevel newLevel);

    enum IpuLevel {
        /**
         * DEBUG maps to CONFIG, not FINE, so getCode gives 700; WARN gives 900.
         */
        DEBUG("CONFIG"), INFO("INFO"), WARN("WARNING"), ERROR("SEVERE");

        private final String description;

        IpuLevel(String description) {
            this.description = description;
        }

        /** The java.util.logging level name. */
        public String getDescription() {
            return this.description;
        }

        /** The level's integer on the java.util.logging scale. */
        public int getCode() {
            // Level.parse accepts the stored names directly.
            return Level.parse(this.description).intValue();
        }
    }
}
