/*
 * Verifies the built APK against the generated R and BuildConfig constants by running aapt dump
 * and searching its output, failing at the first expected line it cannot find.
 */
package ru.ixtania.mobile.soyuz5958;

public class AppTest {
  static int passed;

  static void check(String dump, String... parts) throws Exception {
    Process aapt = new ProcessBuilder("aapt", "dump", dump, "build/app.apk").start();
    for (String line : new String(aapt.getInputStream().readAllBytes()).split("\n")) {
      // A line passes only if it contains every part.
      if (java.util.Arrays.stream(parts).allMatch(line::contains)) {
        passed++;
        return;
      }
    }
    throw new AssertionError("no line with " + String.join(" ", parts));
  }

  public static void main(String[] args) throws Exception {
    for (Class<?> type : R.class.getClasses()) {
      for (var field : type.getFields()) {
        // Style field names have underscores where the resource names have dots.
        String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
        check("resources", String.format("0x%08x ", field.getInt(null)) + BuildConfig.APPLICATION_ID + ":" + type.getSimpleName() + "/" + name + ":");
      }
    }
    check("badging", "name='" + BuildConfig.APPLICATION_ID + "'", "versionCode='" + BuildConfig.VERSION_CODE + "'", "versionName='" + BuildConfig.VERSION_NAME + "'");
    // Any miss throws earlier, so reaching here means none failed.
    System.out.println(passed + " passed, 0 failed");
  }
}
