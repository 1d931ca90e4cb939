// Stand-in for Minecraft's text: two texts are equal when their content is.
package net.minecraft;

public class class_2561 {
    private final String content;

    private class_2561(String content) {
        this.content = content;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561("translate:" + key);
    }

    public static class_2561 method_43473() {
        return new class_2561("");
    }

    public boolean method_44745(class_2561 other) {
        return content.equals(other.content);
    }

    @Override
    public boolean equals(Object other) {
        // Compares only a content string, while Minecraft's text also compares style and siblings.
        return other instanceof class_2561 text && method_44745(text);
    }

    @Override
    public int hashCode() {
        return content.hashCode();
    }
}
