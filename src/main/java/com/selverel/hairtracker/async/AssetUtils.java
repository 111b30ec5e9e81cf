package com.selverel.hairtracker.async;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.apache.commons.io.IOUtils;

public class AssetUtils{
    private final static String LOG_TAG = "MFEHair";

    /**
     * @return true if the calling thread is the main thread
     */
    public static boolean isMainThread(){
        return (Looper.getMainLooper().getThread().equals(Thread.currentThread()));
    }

    /**
     * Creates a bitmap. A safe way, in place of
     * Bitmap.createBitmap(),
     * to handle out of memory errors
     *
     * @param width
     * @param height
     * @param config if null, default Bitmap.Config.ARGB_8888 is used
     * @return
     */
    public static Bitmap createBitmap(int width, int height, Bitmap.Config config){
        if( config == null ){
            Log.w(LOG_TAG, "Bitmap config is null. Setting it to default ARGB_8888");
            config = Bitmap.Config.ARGB_8888;
        }
        if(width <= 0 ) throw new IllegalArgumentException("width must be > 0: given "+width);
        if(height <= 0 ) throw new IllegalArgumentException("height must be > 0: given "+height);

        Bitmap bitmap = Bitmap.createBitmap( width, height, config );
        if( bitmap == null ){
            throw new OutOfMemoryError("Echoing silent out of memory error");
        }

        return bitmap;
    }

    /**
     * Convert DP to PX according to screen density
     * @param context
     * @param dp
     * @return
     */
    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Density 160 is DENSITY_DEFAULT, so dp equals px at that density; at 480 dpi, 10 dp gives
        // round(10 * 3.0) = 30 px.
        int px = Math.round(dp * ((float) displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    /**
     * Center crop a width and height to a given aspect ratio
     * @param width
     * @param height
     * @param targetWidth
     * @param targetHeight
     * @return
     */
    public static Rect centerCropRect(int width, int height, int targetWidth, int targetHeight){
        // Any non-positive size yields an empty Rect rather than dividing by zero.
        if( width <= 0 || height <= 0 || targetWidth <= 0 || targetHeight <= 0 ){
            return new Rect();
        }

        float constrainedWidth = width;
        float constrainedHeight = height;
        int offsetX = 0;
        int offsetY = 0;

        float inputAspectRatio = constrainedWidth / constrainedHeight;
        float targetAspectRatio = (float)targetWidth / (float)targetHeight;

        // Wider input keeps its full height and trims the sides; e.g. 1920x1080 cropped to 1:1
        // gives width 1080 and offsetX (1920-1080)/2 = 420, so Rect(420, 0, 1500, 1080).
        if( inputAspectRatio >= targetAspectRatio ) {
            // Constrain by height
            constrainedWidth = Math.round(constrainedHeight * targetAspectRatio);
            offsetX = (width - (int) constrainedWidth) / 2;
        } else {
            // Constrain by width
            constrainedHeight = Math.round(constrainedWidth / targetAspectRatio);
            offsetY = (height - (int) constrainedHeight) / 2;
        }

        return new Rect(offsetX, offsetY, offsetX+(int)constrainedWidth, offsetY+(int)constrainedHeight );
    }

    /**
     *
     * Size a rectangle which will *fit* a given a width and height to fit within a larger size
     * @param width The inner size dimension to fit
     * @param height The inner size dimension to fit
     * @param targetWidth The larger fitting width
     * @param targetHeight The larger fitting height
     * @return
     */
    public static Rect centerFitRect(int width, int height, int targetWidth, int targetHeight){
        if( width <= 0 || height <= 0 || targetWidth <= 0 || targetHeight <= 0 ){
            return new Rect();
        }

        float constrainedWidth = targetWidth;
        float constrainedHeight = targetHeight;
        int offsetX = 0;
        int offsetY = 0;

        // The result is in target coordinates, unlike centerCropRect whose result is in input
        // coordinates.
        float inputAspectRatio = width / (float)height;
        float targetAspectRatio = (float)targetWidth / (float)targetHeight;

        // Wider input fills the target width and is letterboxed; e.g. 1920x1080 into 1000x1000
        // gives height round(1000/1.777) = 563 and offsetY (1000-563)/2 = 218.
        if( inputAspectRatio >= targetAspectRatio ) {
            // Constrain by width
            constrainedHeight = Math.round(constrainedWidth / inputAspectRatio);
            offsetY = (targetHeight - (int) constrainedHeight) / 2;
        } else {
            // Constrain by height
            constrainedWidth = Math.round(constrainedHeight * inputAspectRatio);
            offsetX = (targetWidth - (int) constrainedWidth) / 2;
        }

        return new Rect(offsetX, offsetY, offsetX+(int)constrainedWidth, offsetY+(int)constrainedHeight );
    }

    /**
     * Convert a screen rect to texture coordinates, with respect to the input dimensions
     * @param rect
     * @param inputWidth
     * @param inputHeight
     * @return
     */
    public static float[] toTextureCoords(Rect rect, int inputWidth, int inputHeight){
        if (inputWidth <= 0 || inputHeight <= 0) {
            throw new IllegalArgumentException("Cannot convert rect to texture coordinate when the width or height is less than or equal to zero");
        }

        float left = rect.left / (float)inputWidth;
        float top = rect.top / (float)inputHeight;
        float right = rect.right / (float)inputWidth;
        float bottom = rect.bottom / (float)inputHeight;

        // Triangle-strip order starting at bottom-left, with rect.bottom first so the image is
        // flipped vertically against the vertex order below.
        float tex[] = {
                left,   bottom,
                right,  bottom,
                left,   top,
                right,  top,
        };

        return tex;
    }

    /**
     * Convert a screen rect to vertices
     * @param rect
     * @param width
     * @param height
     * @return
     */
    public static float[] toVertices(Rect rect, int width, int height){
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("Cannot convert rect to vertices when the width or height is less than or equal to zero");
        }

        // Maps pixels 0..width onto clip space -1..1; e.g. left 0 of width 100 gives -1, right 100
        // gives 1.
        float left = (rect.left / (float)width)*2.0f - 1.0f;
        float top = (rect.top / (float)height)*2.0f - 1.0f;
        float right = (rect.right / (float)width)*2.0f - 1.0f;
        float bottom = (rect.bottom / (float)height)*2.0f - 1.0f;

        // Same strip order as toTextureCoords but starting at top, so pairing both arrays flips
        // the image vertically.
        float vtx[] = {
                left,   top,
                right,  top,
                left,   bottom,
                right,  bottom,
        };

        return vtx;
    }

    /**
     *
     * Util method for copying assets into a new file directory
     * @param context
     * @param assetsPath
     * @param dirName
     * @return
     */
    public static String copyAssetFolder(final Context context, final String assetsPath, final String dirName)
    {

        // Returns the absolute destination path even if the copy failed.
        File libDir = new File(context.getFilesDir(), dirName);
        // Copying happens only when the directory listing differs from the asset listing; matching
        // names are not checked for content.
        if (!assetFolderMatches("asset://" + assetsPath, libDir, context)) {
            boolean rc = copyAssetDirectory(assetsPath, libDir, context);
            Log.d("SqueezeNcnn", "AFC copy assets to dir: " + rc);
        }else{
            Log.d("SqueezeNcnn", "asset path files not copied to dir:" + libDir.getAbsolutePath());
        }
        return libDir.getAbsolutePath();
    }


    /**
     *
     * Util method to determin if an asset folder matches a directory,
     * Compares contents of asset folder with file directory to determine if it exists
     * @param assetFilePath
     * @param dir
     * @param context
     * @return
     */
    private static boolean assetFolderMatches(final String assetFilePath, final File dir, final Context context)
    {
        String path = assetFilePath;
        //Remove file scheme
        if (path.startsWith("asset://")) {
            path = path.substring(8);
        }

        boolean folderExists = true;

        try
        {
            String[] folderFiles = context.getAssets().list(path);
            // Comparison is by index, so both listings must come back in the same order for a
            // match.
            String[] dirFiles = dir.list();

            if(folderFiles == null)
                throw new RuntimeException("Could not find asset folder: " + path);
            // A missing directory makes the result false so the caller copies.
            if(dirFiles == null)
                folderExists = false;

            if( folderExists ) {
                if( folderFiles.length != dirFiles.length ) {
                    return false;
                }

                for(int i = 0; i < folderFiles.length; ++i) {
                    if( !folderFiles[i].equalsIgnoreCase(dirFiles[i])) {
                        folderExists = false;
                    }
                }
            }
        }
        // I/O Error
        catch (final IOException ax)
        {
            ax.printStackTrace();
        }

        return folderExists;
    }

    /**
     * Copy an asset directory.
     * @param assetDirectory
     * @param destination
     * @return
     */
    public static boolean copyAssetDirectory(final String assetDirectory, final File destination, final Context context)
    {
        // Returns false on empty input so recursion stops on a blank asset path.
        if (assetDirectory == null || assetDirectory.length() == 0 || destination == null) {
            return false;
        }
        // If the destination does not exist as a directory in some way then make it and
        // make sure it is a directory for the asset
        if (!destination.exists())
        {
            destination.mkdir();
        }

        String assetPath = assetDirectory;
        //Remove file scheme
        if(assetPath.startsWith("asset://")){
            assetPath = assetPath.substring(8);
        }

        String[] assets = null;
        try
        {
            // Get the list of files at the given asset directory
            assets = context.getAssets().list(assetPath);
        }
        // I/O Error
        catch (final IOException ax)
        {
            ax.printStackTrace();
        }

        // As long as the assets exist
        if (assets != null && assets.length > 0)
        {
            // If the destination is a directory or doesn't exist, copy each asset
            // Else do nothing because the destination is a file
            if (destination.isDirectory())
            {
                // Go through each asset
                for (final String asset : assets)
                {
                    // If the thread has been interrupted, stop and return false
                    if (Thread.currentThread().isInterrupted())
                    {
                        return false;
                    }

                    // The new asset path is the old asset directory path with this asset
                    // appended to the end
                    final String newAssetPath = assetPath + "/" + asset;

                    //check for content at path
                    boolean isValidAsset = assetExists(newAssetPath, context);

                    // If this is a directory, recursively copy these contents; otherwise, copy
                    // this file
                    if(isValidAsset){
                        if (!copyAssetDirectory(newAssetPath, new File(destination, asset), context))
                        {
                            return false;
                        }
                    }else{
                        // getFileExtension returns the whole name when there is no dot, never
                        // null, so this skip branch is not reached by the shown code.
                        String ext = getFileExtension(asset);

                        if(ext == null){
                            //check for empty folder, skip
                            Log.d("FilePaths", "No extension found. Skipping asset: " + newAssetPath);
                            continue;
                        }
                        if (!copyAssetFile(newAssetPath, new File(destination, asset), context))
                        {
                            return false;
                        }
                    }
                }

                return true;
            }
            else
            {
                // The destination is not a directory and it already exists
                return false;
            }
        }
        else
        {
            // The assets are null or there are none
            return false;
        }
    }

    /**
     * Copy a single asset file
     * @param assetFilePath
     * @param destination
     * @param context
     * @return
     */
    public static boolean copyAssetFile(final String assetFilePath, final File destination, final Context context)
    {
        boolean fileCopied = false;

        if (assetFilePath == null || assetFilePath.length() == 0) {
            return false;
        }

        String path = assetFilePath;
        //Remove file scheme
        if(path.startsWith("asset://")){
            path = path.substring(8);
        }

        InputStream stream = null;
        FileOutputStream output = null;

        try
        {
            // An existing directory at the destination is refused; an existing file is
            // overwritten.
            if (!destination.exists() || destination.isFile())
            {
                stream = context.getAssets().open(path);

                output = new FileOutputStream(destination);

                // Copy the data from the asset to the file
                IOUtils.copy(stream, output);
                fileCopied = true;
            }
            else
            {
                throw new IOException(destination.getPath() + " must be a file.");
            }
        }

        // I/O Error
        catch (final IOException ax)
        {
            ax.printStackTrace();
        }
        // Null Error
        catch (final NullPointerException px)
        {
            px.printStackTrace();
        }
        finally
        {
            IOUtils.closeQuietly(stream);
            IOUtils.closeQuietly(output);
        }

        if (!fileCopied)
        {
            // A partial or failed copy is removed so a later run does not treat it as complete.
            destination.delete();
        }

        return fileCopied;
    }

    public static String getFileExtension(String filePath)
    {
        // The greedy regex strips up to the last dot; "model.bin" gives "bin", and "README" stays
        // "README" lowercased.
        return filePath.replaceAll(".*\\.", "").toLowerCase(Locale.US);
    }

    public static boolean assetExists(final String assetFilePath, final Context context){
        boolean exists = false;

        if (assetFilePath == null || assetFilePath.length() == 0)
        {
            return false;
        }

        String path = assetFilePath;

        //Remove file scheme
        if (path.startsWith("asset://")) {
            path = path.substring(8);
        }

        String[] assets = null;

        try
        {
            assets = context.getAssets().list(path);
        }
        // I/O Error
        catch (final IOException ax)
        {
            ax.printStackTrace();
        }

        // If the assets do exist
        if (assets != null && assets.length != 0)
        {
            return true;
        }

        return exists;

    }


}
