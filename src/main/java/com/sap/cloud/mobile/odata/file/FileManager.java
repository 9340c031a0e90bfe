package com.sap.cloud.mobile.odata.file;

import com.sap.cloud.mobile.odata.GlobalDateTime;
import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.StringSet;
import com.sap.cloud.mobile.odata.core.AndroidSystem;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntMath;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.OperatingSystem;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.SystemEnvironment;

import java.io.File;
import java.io.IOException;

/**
 * Query and modify the file system.
 */
@SuppressWarnings({"unused", "UnnecessaryCallToStringValueOf", "ConstantConditions"})
public abstract class FileManager {
    /**
     * Create a new directory.
     *
     * @param directoryName A string specifying the name of the directory to create. If necessary, multiple nonexistent directories specified in the directory name are also created.
     */
    public static void createDirectory(String directoryName)
    {
        createDirectory(directoryName, true);
    }

    /**
     * Create a new directory.
     *
     * @param directoryName A string specifying the name of the directory to create.
     * @param createIntermediates A flag specifying whether intermediate directories are created. Defaults to true. Specify false if all the intermediate directories exist and only the last component of directoryName needs to be created.
     */
    public static void createDirectory(String directoryName, boolean createIntermediates)
    {
        var resolvedDirectory = resolveName(directoryName);
        // An existing path of any kind returns quietly, so a plain file with this name is not
        // reported as an error here; the later mkdir would fail on it.
        if (fileExists(resolvedDirectory)) {
            return;
        }
        // Without intermediates, the parent must already be a directory, so a clearer message is
        // raised before mkdir fails on its own.
        if (!createIntermediates) {
            var parent = parentDirectory(resolvedDirectory);
            if ((parent != null) && !isDirectory(parent)) {
                throw FileException.withMessage("createDirectory failed: " + resolvedDirectory + " (parent directory does not exist)");
            }
        }
        var directory = new File(resolvedDirectory);
        // mkdirs also returns false if another thread or process created the directory in between,
        // which is reported as a failure.
        var success = createIntermediates ? directory.mkdirs() : directory.mkdir();
        if (!success) {
            throw FileException.withMessage("createDirectory failed: " + resolvedDirectory);
        }
    }

    /**
     * Create the parent directory of a pathname.
     *
     * @param pathname Any filename or directory name.
     */
    public static void createParent(String pathname)
    {
        var parent = parentDirectory(pathname);
        if (parent != null) {
            createDirectory(parent, true);
        }
    }

    /**
     * Delete a directory recursively.
     *
     * @param directoryName The pathname of a directory.
     */
    public static void deleteDirectory(String directoryName)
    {
        deleteDirectory(directoryName, true);
    }

    /**
     * Delete a directory.
     *
     * @param directoryName The pathname of a directory.
     * @param recursively Whether directory should be deleted recursively.
     */
    public static void deleteDirectory(String directoryName, boolean recursively)
    {
        var resolvedDirectory = resolveName(directoryName);
        // A missing directory is not an error, so deleting twice is harmless.
        if (!fileExists(resolvedDirectory)) {
            return;
        }
        if (!isDirectory(resolvedDirectory)) {
            throw FileException.withMessage("deleteDirectory failed: " + resolvedDirectory + " (file is not a directory)");
        }
        // Children are removed first because File.delete only removes an empty directory; a
        // nonrecursive call on a nonempty directory fails below.
        if (recursively) {
            var resolvedFiles = listFiles(resolvedDirectory);
            int length = resolvedFiles.length();
            for (int i = 0; i < length; i++) {
                var resolvedFile = resolvedFiles.get(i);
                if (isSymbolicLink(resolvedFile)) {
                    // A link is removed itself; its target is left untouched.
                    if (!new File(resolvedFile).delete()) {
                        throw FileException.withMessage("deleteFile: " + resolvedFile);
                    }
                } else if (isDirectory(resolvedFile)) {
                    // Recursion depth follows the nesting depth of the tree.
                    deleteDirectory(resolvedFile, recursively);
                } else {
                    deleteFile(resolvedFile);
                }
            }
        }
        // File.delete returns false rather than throwing, so the result must be checked here.
        if (!new File(resolvedDirectory).delete()) {
            throw FileException.withMessage("deleteDirectory failed: " + resolvedDirectory);
        }
    }

    private static boolean isSymbolicLink(String pathname)
    {
        var file = new File(pathname);
        try {
            var parent = file.getParentFile();
            var path = (parent == null) ? file.getAbsolutePath() : new File(parent.getCanonicalFile(), file.getName()).getPath();
            return !StringOperator.equal(file.getCanonicalPath(), path);
        }
        catch (IOException any) {
            Ignore.valueOf_any(any);
            return false;
        }
    }

    /**
     * Delete a file.
     *
     * @param fileName The pathname of a file.
     */
    public static void deleteFile(String fileName)
    {
        var resolvedFile = resolveName(fileName);
        // A missing file returns quietly; only a failed delete of an existing file throws.
        if (!fileExists(resolvedFile)) {
            return;
        }
        if (!new File(resolvedFile).delete()) {
            throw FileException.withMessage("deleteFile: " + resolvedFile);
        }
    }

    /**
     * Copy an existing file to the given destination.
     *
     * @param oldFile A pathname identifying a file or directory.
     * @param newFile A pathname identifying a file or directory.
     */
    public static void copyFile(String oldFile, String newFile)
    {
        // The destination's parent directories are created first so the copy can open newFile.
        createParent(newFile);
        DataFileReader.open(oldFile).copyToFile(newFile);
    }

    /**
     * Check if a file or directory exists.
     *
     * @param pathname Any filename or directory name.
     * @return True if a file or directory exists.
     */
    public static boolean fileExists(String pathname)
    {
        var resolvedPathname = resolveName(pathname);
        // The result is discarded; only the call is kept.
        Ignore.valueOf_string(resolvedPathname);
        return new File(resolvedPathname).exists();
    }

    /**
     * Get the length of a file.
     *
     * @param filename The pathname of a file.
     * @return The size of the file in bytes.
     */
    public static long fileLength(String filename)
    {
        var resolvedFile = resolveName(filename);
        Ignore.valueOf_string(resolvedFile);
        // File.length returns 0 for a missing file, so zero does not prove the file is empty.
        return new File(resolvedFile).length();
    }

    /**
     * Returns the file system path as a file URL.
     *
     * @param path A path specifying a file system location, for example, in the home or local directory.
     * @return A URL that can be used to reference the file.
     */
    public static String fileURL(String path)
    {
        if (!isAbsolute(path)) {
            path = resolveName(path);
        }
        // A drive path gets a leading slash and backslashes become slashes, e.g. "C:\a b" becomes
        // "/C:/a b" before encoding.
        var encodedPath = StringFunction.replaceAll(path.length() >= 2 && path.charAt(1) == ':' ? "/" + path : path, "\\", "/");
        // Everything is percent encoded first, then ":" and "/" are put back, e.g. "/C:/a b" ends
        // as "file:/C:/a%20b".
        encodedPath = StringFunction.percentEncode(encodedPath);
        // Only the first ":" is restored; any later colon stays encoded.
        encodedPath = StringFunction.replaceFirst(encodedPath, "%3A", ":"); // Keep ":" following drive letter
        encodedPath = StringFunction.replaceAll(encodedPath, "%2F", "/"); // Keep "/" as path separator
        return "file:" + encodedPath;
    }

    // Volatile so a directory set on one thread is seen by readers on other threads; null means
    // use the system default.
    private static volatile String customHomeDirectory = null;

    private static volatile String customLocalDirectory = null;

    private static String getCustomHomeDirectory()
    {
        return customHomeDirectory;
    }

    private static String getCustomLocalDirectory()
    {
        return customLocalDirectory;
    }

    /**
     * Whether there is a custom home directory.
     *
     * @return True if home directory is a custom directory, false if it is system default.
     */
    public static boolean hasCustomHomeDirectory() {
        return getCustomHomeDirectory() != null;
    }

    /**
     * Whether there is a custom local directory.
     *
     * @return True if local directory is a custom directory, false if it is system default.
     */
    public static boolean hasCustomLocalDirectory() {
        return getCustomLocalDirectory() != null;
    }

    /**
     * Return the full pathname of the home directory.
     *
     * @return A string containing the pathname of the home directory.
     */
    public static String homeDirectory()
    {
        var customHomeDirectory = getCustomHomeDirectory();
        if (customHomeDirectory != null) {
            return customHomeDirectory;
        }
        else if (OperatingSystem.isWindows()) {
            var homeDrive = SystemEnvironment.getString("HOMEDRIVE");
            var homePath = SystemEnvironment.getString("HOMEPATH");
            if ((homeDrive.length() > 0) && (homePath.length() > 0)) {
                return homeDrive + homePath;
            }
            // fall through
        }
        else if (!OperatingSystem.isAndroid() && !OperatingSystem.is_iOS()) {
            var home = SystemEnvironment.getString("HOME");
            if (home.length() > 0) {
                // HOME is resolved so "~" or "${...}" inside it is expanded like any other path.
                return resolveName(home);
            }
            // fall through
        }
        return localDirectory();
    }

    /**
     * Whether the given filename is an absolute pathname, that is, it references a location relative to the file system root directory.
     *
     * @param filename A file or directory name.
     * @return True if filename is an absolute pathname.
     */
    public static boolean isAbsolute(String filename)
    {
        // A drive prefix needs more than two characters, so "C:" alone counts as relative while
        // "C:\" is absolute.
        return StringFunction.startsWith(filename, "/") || StringFunction.startsWith(filename, "\\") || (filename.length() > 2) && (filename.charAt(1) == ':');
    }

    /**
     * Check if a file is a directory.
     *
     * @param pathname Any filename or directory name.
     * @return True if the pathname is a directory.
     */
    public static boolean isDirectory(String pathname)
    {
        var resolvedPathname = resolveName(pathname);
        return new File(resolvedPathname).isDirectory();
    }

    /**
     * Whether the given filename is a relative pathname, that is, it does not reference a location relative to the file system root directory.
     *
     * @param filename A file or directory name.
     * @return True if filename is a relative pathname.
     */
    public static boolean isRelative(String filename)
    {
        return !isAbsolute(filename);
    }

    /**
     * Return the most recent modification date and time of an existing file.
     *
     * @param filename The pathname of a file.
     * @return the date and time that the file was most recently modified.
     */
    public static GlobalDateTime lastModified(String filename)
    {
        var resolvedFile = resolveName(filename);
        long millis = new File(resolvedFile).lastModified();
        // File.lastModified returns 0 when the file is missing or unreadable, so zero is treated
        // as failure.
        if (millis == 0) {
            throw FileException.withMessage("Cannot obtain last modification time: " + resolvedFile);
        }
        return GlobalDateTime.ofMillis(millis);
    }

    /**
     * List the files under a directory.
     *
     * @param directoryName A string specifying the pathname of a directory.
     * @return An array of all pathnames of files under directoryName. Or an empty array if the directory is empty.
     */
    public static StringList listFiles(String directoryName)
    {
        return listFiles(directoryName, false);
    }

    /**
     * List the files under a directory.
     *
     * @param directoryName A string specifying the pathname of a directory.
     * @param recursively Whether to search subdirectories recursively.
     * @return An array of all pathnames of files under directoryName. Or an empty array if the directory is empty.
     */
    public static StringList listFiles(String directoryName, boolean recursively)
    {
        var files = new StringList();
        var resolvedDirectory = resolveName(directoryName);
        // File.list returns null for a missing path or a non-directory, which yields an empty
        // list.
        var directoryNames = new File(resolvedDirectory).list();
        if (directoryNames != null) {
            for (var name: directoryNames) {
                files.add(resolvedDirectory + File.separatorChar + name);
            }
        }
        if (recursively) {
            // The length is taken before the loop, so entries appended by recursion are not
            // scanned again; the recursive call already expanded them.
            int length = files.length();
            for (int i = 0; i < length; i++) {
                var nextFile = files.get(i);
                if (isDirectory(nextFile)) {
                    files.addAll(listFiles(nextFile, recursively));
                }
            }
        }
        // Each entry already starts with the resolved directory, so results compare as absolute
        // paths; entries are not canonicalized, so symbolic links are listed as themselves.
        var sortedFiles = files;
        sortedFiles.sort();
        return sortedFiles;
    }

    /**
     * Return the full pathname of the local directory.
     *
     * @return A string containing the pathname of the local directory.
     */
    public static String localDirectory()
    {
        var customLocalDirectory = getCustomLocalDirectory();
        if (customLocalDirectory != null) {
            return customLocalDirectory;
        }
        // Without a custom local directory this needs an Android context and the app's private
        // files directory.
        var context = AndroidSystem.getRequiredContext();
        return resolveName(context.getFilesDir().getAbsolutePath());
    }

    /**
     * Return the parent directory of the given pathname or null if no parent exists.
     *
     * @param pathname Any filename, or directory name.
     * @return The pathname of the parent directory, or null if it does not exist.
     */
    public static String parentDirectory(String pathname)
    {
        // Roots such as "/" and "C:" have no parent; this check runs before resolving so they are
        // not turned into absolute paths.
        if (StringOperator.equal(pathname, "/") || StringFunction.endsWith(pathname, ":")) {
            return null;
        }
        else {
            var resolvedPathname = resolveName(pathname);
            var slashPosition1 = StringFunction.lastIndexOf(resolvedPathname, "/");
            var slashPosition2 = StringFunction.lastIndexOf(resolvedPathname, "\\");
            var slashPosition = IntMath.max(slashPosition1, slashPosition2);
            if (slashPosition == -1) {
                return null;
            }
            else {
                var parentDirectory = StringFunction.substring(resolvedPathname, 0, slashPosition);
                // A slash at position 0, as in "/a", gives an empty prefix, which is returned as
                // null.
                return (parentDirectory.length() == 0) ? null : parentDirectory;
            }
        }
    }

    /**
     * Rename pathname oldName to newName.
     *
     * @param oldName The pathname of a file.
     * @param newName The new pathname of the file.
     */
    public static void renameFile(String oldName, String newName)
    {
        var resolvedOldFile = resolveName(oldName);
        var resolvedNewFile = resolveName(newName);
        Ignore.valueOf_string(resolvedOldFile);
        Ignore.valueOf_string(resolvedNewFile);
        if (!new File(resolvedOldFile).renameTo(new File(resolvedNewFile))) {
            throw FileException.withMessage("renameFile failed: " + resolvedOldFile + " -> " + resolvedNewFile);
        }
    }

    /**
     * Resolve a "file:" URL and return corresponding absolute file system path.
     *
     * @param path A "file:" URL specifying a file system location.
     * @return The absolute file system path of the file.
     */
    public static String resolveFileURL(String path)
    {
        var decodedPath = StringFunction.percentDecode(StringFunction.removePrefix(path, "file:"));
        if (StringFunction.startsWith(decodedPath, "///")) {
            decodedPath = StringFunction.slice(decodedPath, 2);
        }
        // "/C:/x" drops its leading slash to become "C:/x" for a drive path.
        if (StringFunction.startsWith(decodedPath, "/") && (decodedPath.length() >= 3) && (decodedPath.charAt(2) == ':')) {
            decodedPath = StringFunction.slice(decodedPath, 1);
        }
        return resolveName(decodedPath);
    }

    /**
     * Resolve a pathname.
     * <p>Resolve a pathname:</p>
     * <ul>
     * <li>Replace leading "~/" with home directory, so "~/demo" would be resolved to something like "/home/username/demo".
     * <li>Replace leading "./" with local directory, so "./demo" would be resolved to something like "/XYZ/demo".
     * <li>Replace "${" "}" with an environment variable value.
     * <li>Unquote "${" "}" for environment variables not defined.
     * <li>Convert absolute path starting with "//" to "/" (except on Windows).
     * <li>Convert relative pathname to absolute pathname by adding local directory.
     * <li>Resolve symbolic links.
     * </ul>
     *
     * @param pathname Any pathname, relative or absolute.
     * @return An equivalent pathname that leads to the same physical file.
     */
    public static String resolveName(String pathname)
    {
        if (StringFunction.startsWith(pathname, "~/")) {
            // Slicing keeps the slash, so "~/demo" becomes home + "/demo"; the result is resolved
            // again.
            var relativePathname = StringFunction.slice(pathname, 1);
            return resolveName(homeDirectory() + relativePathname);
        }
        else if (StringFunction.startsWith(pathname, "./")) {
            var relativePathname = StringFunction.slice(pathname, 1);
            return resolveName(localDirectory() + relativePathname);
        }
        else if (StringFunction.startsWith(pathname, "//") && !OperatingSystem.isWindows()) {
            return "/" + resolveName(StringFunction.slice(pathname, 1));
        }
        else if (isRelative(pathname)) {
            // Relative names go through the "./" branch, so they are resolved against the local
            // directory.
            return resolveName("./" + pathname);
        }
        else {
            var removedMacros = StringSet.empty;
            var start = 0;
            for (;;) {
                // Each "${name}" is replaced by the environment value, or by the bare name when
                // the variable is undefined.
                int macroStart = StringFunction.indexOf(pathname, "${", start);
                if (macroStart == -1) {
                    break;
                }
                else {
                    int macroName1 = macroStart + 2;
                    var macroEnd = StringFunction.indexOf(pathname, "}", macroName1);
                    if (macroEnd == -1) {
                        // With no closing brace, the search start moves on by one; start is never
                        // moved past a replaced macro, so scanning begins again from that point.
                        start = start + 1;
                    }
                    else {
                        if (removedMacros == StringSet.empty) {
                            removedMacros = new StringSet();
                        }
                        var macroName = StringFunction.slice(pathname, macroName1, macroEnd);
                        // A name seen before is replaced by itself, which stops a value that
                        // contains its own "${name}" from looping forever, e.g. X="${X}" gives
                        // "X".
                        if (removedMacros.has(macroName)) {
                            pathname = StringFunction.replaceAll(pathname, "${" + macroName + "}", macroName);
                        }
                        else {
                            var macroValue = SystemEnvironment.getString(macroName, macroName);
                            pathname = StringFunction.replaceAll(pathname, "${" + macroName + "}", macroValue);
                            removedMacros.add(macroName);
                        }
                    }
                }
            }
            try {
                // Canonical form removes "." and ".." and follows symbolic links; if it fails, the
                // expanded path is returned unchanged.
                pathname = new File(pathname).getCanonicalPath();
            }
            catch (IOException any) {
                Ignore.valueOf_any(any);
            }
            return pathname;
        }
    }

    /**
     * Set or reset custom home directory.
     *
     * @param path A non-empty string to set custom home directory, or null to reset to default system home directory.
     */
    public static void setHomeDirectory(String path)
    {
        // The path is resolved once when set, so later lookups return it as stored.
        setCustomHomeDirectory((path == null) ? null : resolveName(NullableString.getValue(path)));
    }

    /**
     * Set or reset custom local directory.
     *
     * @param path A non-empty string to set custom local directory, or null to reset to default system local directory.
     */
    public static void setLocalDirectory(String path)
    {
        setCustomLocalDirectory((path == null) ? null : resolveName(NullableString.getValue(path)));
    }

    private static void setCustomHomeDirectory(String customHomeDirectory)
    {
        FileManager.customHomeDirectory = customHomeDirectory;
    }

    private static void setCustomLocalDirectory(String customLocalDirectory)
    {
        FileManager.customLocalDirectory = customLocalDirectory;
    }

    /**
     * Return the unqualified name of a file or directory having the given pathname.
     *
     * @param pathname Any filename or directory name.
     * @return The unqualified basename of filename, that is, without any directory.
     */
    public static String unqualifiedName(String pathname)
    {
        var resolvedPathname = resolveName(pathname);
        var slashPosition1 = StringFunction.lastIndexOf(resolvedPathname, "/");
        var slashPosition2 = StringFunction.lastIndexOf(resolvedPathname, "\\");
        var slashPosition = IntMath.max(slashPosition1, slashPosition2);
        // With no separator the original argument is returned, not the resolved one.
        if (slashPosition == -1) {
            return pathname;
        }
        else {
            return StringFunction.substring(resolvedPathname, slashPosition + 1);
        }
    }
}
