/*
 * Checks the packed resource archive against the generated build constants by running the aapt
 * tool on it and searching the text it dumps.
 */
package com.pritetor.app;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AppTest {

  private static String aapt(String what) throws Exception {
    // Reads standard output until the process closes it; standard error is never read.
    return new String(new ProcessBuilder("aapt", "dump", what, "target/app.ap_").start()
        .getInputStream().readAllBytes());
  }

  @Test
  public void packedAppIsBuildConfigs() throws Exception {
    assertTrue(aapt("badging").startsWith("package: name='" + BuildConfig.APPLICATION_ID
        + "' versionCode='" + BuildConfig.VERSION_CODE
        + "' versionName='" + BuildConfig.VERSION_NAME + "'"));
  }

  @Test
  public void everyRIdNamesItsResource() throws Exception {
    String dump = aapt("resources");
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (var field : type.getFields()) {
        // %08x pads each id to eight hex digits, so 2130771968 prints as 0x7f010000.
        String line = String.format("0x%08x com.pritetor.app:%s/%s:",
            field.getInt(null), type.getSimpleName(), field.getName());
        assertTrue(line, dump.contains(line));
      }
    }
  }
}
