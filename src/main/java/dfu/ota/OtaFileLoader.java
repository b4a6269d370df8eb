/*
 * Reads a firmware file from app assets or a file path, either as a pack of subfile entries or as
 * one image, and returns a LoadResult holding every parsed image, the images that passed the
 * checks and their pack entries. loadImages is the entry point. With loadMode 1 it runs an asset
 * flow chosen by chip and protocol, falling back to loadAssetPack. Otherwise it calls
 * loadByImageType, which branches the same way, hands some cases to other loaders and falls back
 * to loadPackOrSingle. Afterwards loadImages may replace an errorCode of 4096 using the device's
 * chip group and bank mode, and loadImageList keeps only the valid images.
 */
package dfu.ota;

import a1.HashUtils;

import android.content.Context;

import com.realsil.sdk.dfu.exception.LoadFileException;
import com.realsil.sdk.dfu.model.ImageVersionInfo;

import app.ble.dispatch.OtaLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import m8.DateKeys;
import m8.OtaV5Loader;
import m8.MusicRetryHandler;
import s7.PackLoader;
import y7.PackFile;
import y7.PackEntry;
import z7.ImageEntry;
import x7.LoadRequest;
import e8.LoadResult;
import e8.OtaDeviceInfo;
import e8.OtaDeviceInfoExt;
import x7.ImageType;
import r7.ImageTypeById;
import r7.ImageTypeByBit;
import b3.BankFlags;
import f8.ImageSectionCheck;
import f8.ImageSortComparator;
import i8.ImageTypeCheck;
import i8.ImageTypeCheckAlt;
import g8.SingleOtaLoader;
import c8.Type18Loader;

/**
 * Declares only static methods and no fields, so this class keeps no state between calls; each
 * flow builds a fresh LoadResult and its own lists, and the LoadRequest with its device info is
 * the only input the steps share.
 */
public class OtaFileLoader extends SportCallBackImpl {

    /**
     * Loads a pack file or a single image file from the application assets.
     */
    public static LoadResult loadAssetPack(LoadRequest request) throws LoadFileException {
        Context context = request.context;
        int type = request.type;
        String filePath = request.filePath;
        OtaDeviceInfoExt dIn = request.deviceInfo;
        boolean versionCheckEnabled = request.versionCheck;
        boolean bankCheckEnabled = request.checkBank;
        InputStream stream;
        try {
            // An IOException here is logged and turned into a null result rather than an
            // exception, so every caller must allow for null; loadImages passes it through
            // unchanged because its errorCode step runs only on a non-null result.
            stream = context.getAssets().open(filePath);
        } catch (IOException e) {
            OtaLog.v(e.toString());
            return null;
        }
        // imageType starts as request.type so that the single-image branch below can hand it to
        // loadSingleImage; both branches later overwrite it with the type found in the file
        // itself.
        final LoadResult result = createAssetResult(request);
        // images collects every entry that converted to an ImageEntry, and validImages only those
        // that passed the bank and version filters. packEntries gets the PackEntry of each valid
        // image, appended at the same moment, so the two lists line up by index. For a single
        // image file packEntries stays empty.
        ArrayList<PackEntry> packEntries = new ArrayList<>();
        ArrayList<ImageEntry> images = new ArrayList<>();
        ArrayList<ImageEntry> validImages = new ArrayList<>();
        result.imageType = type;
        // Parsing starts at offset 0. A null return means the stream is not a pack, and the else
        // branch below then treats filePath as a single image.
        PackFile packFile = PackFile.parse(context, filePath, stream, 0L);
        boolean isVersionMiss = false;
        if (packFile != null) {
            // The otaCapable test comes before any pack field is copied into the result, so a
            // non-OTA pack never yields a partial result; the caller only sees LoadFileException
            // 4116.
            if (!packFile.otaCapable) {
                OtaLog.v("pack for MP can not be OTA");
                throw new LoadFileException("not support pack file.", 4116);
            }
            result.isPack = true;
            result.imageType = packFile.imageType;
            // Both subfile lists are kept on the result even if every entry is later filtered out,
            // because loadImages reads primaryEntries or secondaryEntries by bank mode when it
            // refines a 4096 errorCode.
            result.primaryEntries = packFile.entryList(0);
            result.secondaryEntries = packFile.entryList(1);
            result.flags = 0;
            // When checkBank is set and result.accepts rejects the requested type, the method
            // returns at once. images, validImages and validEntries are then not assigned here,
            // and success is left as createAssetResult made it.
            if (bankCheckEnabled && !result.accepts(type)) {
                return result;
            }

            // Protocols 0 to 2 each have their own loop. For a pack with any other protocol value
            // no entry is read, the lists stay empty, isVersionMiss stays false, and the result is
            // returned without this method setting a failure code.
            if (request.protocol == 0) {
                for (PackEntry packEntry : packFile.entriesFor(request)) {
                    int bitNumber = packEntry.bitNumber;
                    /*
                                set update flag for pack type
                        */
                    if (bitNumber < 16) {
                        result.flags |= 0x01;
                    } else {
                        result.flags |= 0x02;
                    }
                    // A null ImageEntry means the entry could not be turned into an image; it is
                    // skipped without logging and appears in no list.
                    ImageEntry image = packEntry.toImageWithContext(context, result.imageType, request.options);
                    if (image != null) {
                        // Added to images before the bank and version filters, so images also
                        // lists subfiles that are skipped below, and callers can compare it with
                        // validImages.
                        images.add(image);
                        /*
                                Check free bank for dual-bank device to avoid overwriting a bank
                        */
                        if (result.imageType <= 3) {
                            if (request.dualBank) {
                                if (bitNumber == 1) {
                                    if ((dIn != null && dIn.appFreeBank != 0)) {
                                        HashUtils.appendAndLog(new StringBuilder("ignore subfile, appFreeBank="), dIn.appFreeBank);
                                        continue;
                                    }
                                } else if (bitNumber == 2) {
                                    if ((dIn != null && dIn.appFreeBank != 1)) {
                                        OtaLog.i("ignore subfile, appFreeBank=" + dIn.appFreeBank);
                                        continue;
                                    }
                                }
                            } else {
                                if (bitNumber == 2) {
                                    OtaLog.i("ignore app ban1 image, non-dualbank only alllow update app bank0 image");
                                    continue;
                                }
                            }
                        }
                        if (versionCheckEnabled) {
                            // A compare value of 1 is the only pass. Any other value drops this
                            // image, records the miss and moves to the next entry, so one failing
                            // subfile does not stop the others from loading.
                            int compare = checkVersionByBit(image, bitNumber, dIn);
                            if (compare != 1) {
                                isVersionMiss = true;
                                continue;
                            }
                        }

                        validImages.add(image);
                        packEntries.add(packEntry);
                    }
                }
            } else if (request.protocol == 1) {
                for (PackEntry packEntry : packFile.entriesFor(request)) {
                    int bitNumber = packEntry.bitNumber();
                    ImageEntry image = packEntry.toImageWithContext(context, result.imageType, request.options);
                    if (image != null) {
                        images.add(image);
                        if (versionCheckEnabled) {
                            int compare = checkVersionByBit(image, bitNumber, dIn);
                            if (compare != 1) {
                                isVersionMiss = true;
                                continue;
                            }
                        }
                        validImages.add(image);
                        packEntries.add(packEntry);
                    }
                }
            } else if (request.protocol == 2) {
                for (PackEntry packEntry : packFile.entriesFor(request)) {
                    int bitNumber = packEntry.bitNumber();
                    /*
                                set update flag for pack type
                        */
                    if (bitNumber < 16) {
                        result.flags |= 0x01;
                    } else {
                        result.flags |= 0x02;
                    }
                    ImageEntry image = packEntry.toImageWithContext(context, result.imageType, request.options);
                    if (image != null) {
                        images.add(image);
                        if (versionCheckEnabled) {
                            int compare = checkVersionByBit(image, bitNumber, dIn);
                            if (compare != 1) {
                                isVersionMiss = true;
                                continue;
                            }
                        }
                        validImages.add(image);
                        packEntries.add(packEntry);
                    }
                }
            }
            packFile.close();
        } else {
            try {
                // loadSingleImage reads the whole asset again from offset 0 with the preset
                // imageType. A null image leaves all three lists empty and records no miss, so the
                // result is returned as created.
                final ImageEntry image = loadSingleImage(context, result.imageType, filePath, 0L, request.options);
                if (image != null) {
                    /*
                                save single file to list:
                        */
                    images.add(image);
                    // Only the low byte of typeCode is kept: a typeCode of 0x0103 gives imageType
                    // 3. The bank check runs after this, so it judges the type read from the image
                    // rather than the requested one.
                    result.imageType = image.typeCode & 0xFF;
                    result.imageVersion = image.version;
                    if (bankCheckEnabled && !result.accepts(type)) {
                        return result;
                    }
                    boolean enableValidTest = true;
                    // checkVersionSingle must return 1 for the image to count as valid. Otherwise
                    // the image stays in images only, and the miss is recorded for the final test.
                    if (versionCheckEnabled) {
                        int compare = checkVersionSingle(image, dIn);
                        if (compare != 1) {
                            isVersionMiss = true;
                            enableValidTest = false;
                        }
                    }

                    if (enableValidTest) {
                        validImages.add(image);
                    }
                }
            } catch (IOException e) {
                OtaLog.v(e.toString());
                throw new LoadFileException(e.getMessage(), 4097);
            }
        }

        /*
                put all images to result:
        */
        result.images = images;
        /*
                put valid images to result:
        */
        result.validImages = validImages;

        /*
                put valid entries to result:
        */
        result.validEntries = packEntries;

        // The load fails only when version checks were on, at least one image missed and nothing
        // stayed valid. With three images of which one misses, success is untouched; with all
        // three missing, success becomes false and errorCode 4104. A load that found no image at
        // all is not marked failed here.
        if (versionCheckEnabled && isVersionMiss) {
            if (validImages.size() < 1) {
                result.success = false;
                result.errorCode = 4104;
            }
        }
        return result;
    }

    /**
     * Loads the images of a file, choosing the flow by chip and protocol.
     */
    public static LoadResult loadByImageType(LoadRequest request) throws LoadFileException {
        int chip = request.chip;
        int protocol = request.protocol;
        if (chip == 16) {
            if (protocol >= 5) {
                // The labelled block lets the dual-bank pack flow give up with break dualBank when
                // no pack is found. Control then continues into the general protocol-5 code that
                // follows the block instead of returning.
                dualBank:
                if (request.dualBank) {
                    final int type = request.type;
                    OtaDeviceInfo dIn = request.deviceInfo;
                    boolean bankCheckEnabled = request.checkBank;
                    boolean versionCheckEnabled = request.versionCheck;
                    ArrayList<PackEntry> packEntries = new ArrayList<>();
                    ArrayList<ImageEntry> images = new ArrayList<>();
                    ArrayList<ImageEntry> validImages = new ArrayList<>();
                    final LoadResult result = createResult(request);
                    PackFile packFile;
                    try {
                        // Unlike the later flows, a LoadFileException from PackLoader.loadPack is
                        // caught here. It becomes a failed result whose errorCode is copied from
                        // the exception's b field, so this flow reports the failure instead of
                        // throwing it.
                        packFile = PackLoader.loadPack(request);
                    } catch (LoadFileException e) {
                        result.success = false;
                        result.errorCode = e.b;
                        return result;
                    }
                    if (packFile == null) {
                        break dualBank;
                    }
                    result.isPack = true;
                    result.imageType = packFile.imageType;
                    result.primaryEntries = packFile.entryList(0);
                    result.secondaryEntries = packFile.entryList(1);
                    // The bank check returns before the header test and before any image is read,
                    // leaving the image lists unassigned on the result.
                    if (bankCheckEnabled && !result.accepts(type)) {
                        return result;
                    }
                    // The entries for this request are fetched before the header test because the
                    // headerless exception below depends on their count.
                    ArrayList<PackEntry> entries = packFile.entriesFor(request);
                    if (!packFile.containsOtaHeader(result.otaHeaderId)) {
                        OtaLog.v("OtaHeader Miss");
                        // only a lone entry 520 may be loaded without the header, and then without version check
                        if (!request.headerlessAllowed || entries.size() != 1 || packFile.findEntryByImageId(520) == null) {
                            // Returning here leaves every image list unassigned; the caller sees
                            // success false and errorCode 4115.
                            result.success = false;
                            result.errorCode = 4115;
                            return result;
                        }
                        versionCheckEnabled = false;
                    }
                    // Both start at 0, which stands for no result yet. One collects compares for
                    // entries whose bit BankFlags.isSecondaryBit accepts, the other collects
                    // compares for all remaining entries, and both are handed to
                    // applyCompareResults after the loop.
                    int normalCompare = 0;
                    int secondaryCompare = 0;
                    for (PackEntry packEntry : entries) {
                        int bitNumber = packEntry.bitNumber();
                        ImageType imageType;
                        // Type 11 packs resolve the image type by image id, and all others by bit
                        // number. An entry whose type resolves to null is logged and skipped, so,
                        // unlike in the other chip 16 flows, it appears in no list.
                        if (result.imageType == 11) {
                            imageType = ImageTypeById.lookup(packEntry.imageId);
                        } else {
                            imageType = ImageTypeByBit.lookup(bitNumber);
                        }
                        if (imageType == null) {
                            OtaLog.t("undefined image, bitNumber=" + bitNumber);
                        } else {
                            OtaLog.traceIf(imageType.toString(), DEBUG);
                            // toImage reads the entry without a Context; a null image is logged
                            // and the entry is dropped.
                            ImageEntry image = packEntry.toImage(result.imageType, request.options);
                            if (image == null) {
                                OtaLog.traceIf("invalid stream: " + packEntry.toString(), DEBUG);
                            } else {
                                image.imageName = OtaLog.imageName(image.imageId);
                                // With no device info no compare runs, activeCompare keeps
                                // whatever value the ImageEntry already held, and neither running
                                // result changes, so applyCompareResults receives 0 for both.
                                if (dIn != null) {
                                    ImageVersionInfo activeInfo = dIn.activeInfo(image.imageId);
                                    if (activeInfo != null) {
                                        int activeVersion = activeInfo.d;
                                        // An active version of -1 is not compared; the image
                                        // counts as passing with activeCompare 1. The same rule
                                        // applies when the device reports no active info for this
                                        // image id.
                                        if (activeVersion == -1) {
                                            OtaLog.traceIf(String.format("invalid active version:0x%04X, no need to check",
                                                activeVersion), DEBUG);
                                            image.activeCompare = 1;
                                        } else {
                                            // compareImageVersionDetailed receives the pack type
                                            // and the new image's section type, id, version and
                                            // bank, plus the device's IC type, active version and
                                            // spec version, the type's rank and the dual-bank
                                            // flag. Its return value becomes the image's
                                            // activeCompare.
                                            int compare = compareImageVersionDetailed(result.imageType, image.sectionType,
                                                image.imageId, image.version, image.bank, dIn.icType, activeVersion,
                                                dIn.specVersion, imageType.rank, request.dualBank);
                                            OtaLog.t(String.format(Locale.US,
                                                "compare active image, bitNumber=%d, compare=%d ",
                                                packEntry.bitNumber, compare));
                                            image.activeCompare = compare;
                                        }
                                    } else {
                                        OtaLog.traceIf(String.format("not find active image, imageId=0x%04X",
                                            image.imageId), DEBUG);
                                        image.activeCompare = 1;
                                    }
                                    // keep the first compare result, replaced only by a downgrade after an upgrade
                                    if (BankFlags.isSecondaryBit(packEntry.bitNumber())) {
                                        // Worked through for one group: compares 1, 0, -1 leave 1,
                                        // then 1, then -1. Compares -1, 1 stay at -1. Compares 0,
                                        // 1 end at 1, because a stored 0 still reads as no result
                                        // and is replaced by the next value.
                                        if (secondaryCompare > 0 ? image.activeCompare < 0 : secondaryCompare == 0) {
                                            secondaryCompare = image.activeCompare;
                                        }
                                    } else if (normalCompare > 0 ? image.activeCompare < 0 : normalCompare == 0) {
                                        normalCompare = image.activeCompare;
                                    }
                                }
                                // Every converted image goes into all three lists. This flow
                                // filters nothing per image and lets applyCompareResults judge the
                                // collected compares for the whole pack.
                                images.add(image);
                                validImages.add(image);
                                packEntries.add(packEntry);
                            }
                        }
                    }
                    packFile.close();
                    // The pack-wide verdict is applied only when version checks are still on and
                    // versionCheckMode is 0. If applyCompareResults clears success, the result is
                    // returned without image lists; otherwise the lists are attached below.
                    if (versionCheckEnabled && request.versionCheckMode == 0) {
                        result.applyCompareResults(secondaryCompare, normalCompare);
                        if (!result.success) {
                            return result;
                        }
                    }
                    result.images = images;
                    result.validImages = validImages;
                    result.validEntries = packEntries;
                    return result;
                }

                // This path serves protocol 5 and above on a device without dual bank, and a single
                // image file on a dual-bank device.
                final int type = request.type;
                String filePath = request.filePath;
                OtaDeviceInfoExt dIn = request.deviceInfo;
                boolean versionCheckEnabled = request.versionCheck;
                boolean bankCheckEnabled = request.checkBank;
                boolean sectionSizeCheckEnabled = request.sectionSizeCheck;
                final LoadResult result = createResult(request);
                ArrayList<PackEntry> packEntries = new ArrayList<>();
                ArrayList<ImageEntry> images = new ArrayList<>();
                ArrayList<ImageEntry> validImages = new ArrayList<>();
                result.imageType = type;
                // This loadPack call is not wrapped in a try, so a LoadFileException it raises
                // leaves the method instead of becoming a failed result.
                PackFile packFile = PackLoader.loadPack(request);
                boolean isVersionMiss = false;
                if (packFile != null) {
                    result.isPack = true;
                    result.imageType = packFile.imageType;
                    result.primaryEntries = packFile.entryList(0);
                    result.secondaryEntries = packFile.entryList(1);
                    result.flags = 0;
                    if (bankCheckEnabled && !result.accepts(type)) {
                        return result;
                    }
                    //check OTA_HEADER_FILE
                    boolean sectionSizeBitFlag;
                    boolean headerImageCheckOk;
                    PackEntry specialEntry;
                    // The header pre-check runs only when section-size checks are on,
                    // ImageTypeCheck accepts the pack type and the pack has a special entry. It
                    // passes when that entry cannot be converted or when checkSection returns 1.
                    // sectionSizeBitFlag then records that the per-image section check below can
                    // be skipped.
                    if (sectionSizeCheckEnabled && ImageTypeCheck.matches(result.imageType)
                        && (specialEntry = packFile.findSpecialEntry()) != null) {
                        ImageEntry specialImage = specialEntry.toImage(result.imageType, request.options);
                        headerImageCheckOk = specialImage == null
                            || 1 == checkSection(specialImage, specialEntry.sectionSize, dIn);
                        sectionSizeBitFlag = true;
                    } else {
                        headerImageCheckOk = true;
                        sectionSizeBitFlag = false;
                    }

                    // If the pre-check fails the loop is skipped. All lists stay empty and no miss
                    // is recorded, so the final test returns the result without setting a failure
                    // code, and only the log shows the reason.
                    if (headerImageCheckOk) {
                        for (PackEntry packEntry : packFile.entriesFor(request)) {
                            int bitNumber = packEntry.bitNumber();
                            ImageType imageType;
                            // The resolved type here only supplies a rank for the version check;
                            // an unresolved type is not skipped and uses rank 1.
                            if (result.imageType == 11) {
                                imageType = ImageTypeById.lookup(packEntry.imageId);
                            } else {
                                imageType = ImageTypeByBit.lookup(bitNumber);
                            }
                            ImageEntry image = packEntry.toImage(result.imageType, request.options);
                            if (image == null) {
                                OtaLog.traceIf("invalid stream: " + packEntry.toString(), DEBUG);
                            } else {
                                images.add(image);

                                /*
                                    compare active version
                                */
                                if (versionCheckEnabled) {
                                    int rank = imageType != null ? imageType.rank : 1;
                                    // Protocol 5 and above uses checkVersionWithType with the
                                    // rank, and lower protocols use checkVersionByBit. Any result
                                    // other than 1 records a miss and keeps the image out of
                                    // validImages.
                                    if (request.protocol >= 5 ? 1 != checkVersionWithType(image, dIn, rank)
                                        : 1 != checkVersionByBit(image, bitNumber, dIn)) {
                                        isVersionMiss = true;
                                        continue;
                                    }
                                }
                                // The section check runs per image only when the header pre-check
                                // did not run. A single image whose checkSection result is not 1
                                // aborts the whole load with errorCode 4109, before the lists are
                                // attached.
                                if (sectionSizeCheckEnabled
                                    && ImageTypeCheck.matches(result.imageType)) {
                                    if (sectionSizeBitFlag) {
                                        OtaLog.i("preVerify OTA_HEADER_FILE ok, need to check section size");
                                    } else if (1 != checkSection(image, packEntry.sectionSize, dIn)) {
                                        result.success = false;
                                        result.errorCode = 4109;
                                        return result;
                                    }
                                }

                                validImages.add(image);
                                packEntries.add(packEntry);
                            }
                        }
                    } else {
                        OtaLog.v("pre verify failed");
                    }

                    packFile.close();
                } else {
                    try {
                        // loadSingleFile takes the offset first and the path second, the reverse
                        // of the loadSingleImage order used for assets, and reads the file with
                        // the preset imageType.
                        final ImageEntry image = loadSingleFile(0L, filePath, result.imageType, request.options);
                        if (image != null) {
                            /*
                                    save single file to list:
                            */
                            images.add(image);

                            result.imageType = image.typeCode & 0xFF;
                            result.imageVersion = image.version;
                            if (bankCheckEnabled && !result.accepts(type)) {
                                return result;
                            }

                            // A version miss skips the section check entirely. A version pass
                            // followed by a section-size failure aborts with errorCode 4109. A
                            // single file therefore ends as valid, as a miss, or as a hard
                            // failure.
                            if (versionCheckEnabled && 1 != checkVersionPlain(image, dIn)) {
                                isVersionMiss = true;
                            } else {
                                if (sectionSizeCheckEnabled && ImageTypeCheck.matches(result.imageType)
                                    && 1 != checkSectionSize(image, dIn)) {
                                    result.success = false;
                                    result.errorCode = 4109;
                                    return result;
                                }
                                validImages.add(image);
                            }
                        }
                    } catch (IOException e) {
                        OtaLog.v(e.toString());
                        throw new LoadFileException(e.getMessage(), 4097);
                    }
                }

                /*
                    put all images to result
                */
                result.images = images;
                /*
                    put valid images to result
                */
                result.validImages = validImages;
                /*
                    put valid entries to result
                */
                result.validEntries = packEntries;
                // The result is returned unchanged unless version checks were on, a miss happened
                // and no image stayed valid; only that case gets success false and errorCode 4104.
                if (!versionCheckEnabled || !isVersionMiss || validImages.size() >= 1) {
                    return result;
                }
                result.success = false;
                result.errorCode = 4104;
                return result;
            }

            // Chip 16 below protocol 5 takes the same steps as the flow above, with two
            // differences: the type test uses ImageTypeCheckAlt, and a single file that fails its
            // section-size check is simply left out of validImages instead of failing with 4109.
            final int type = request.type;
            String filePath = request.filePath;
            OtaDeviceInfoExt dIn = request.deviceInfo;
            boolean versionCheckEnabled = request.versionCheck;
            boolean bankCheckEnabled = request.checkBank;
            boolean sectionSizeCheckEnabled = request.sectionSizeCheck;
            final LoadResult result = createResult(request);
            OtaLog.t(String.format(Locale.US,
                "filePath=%s, versionCheckEnabled=%b, sectionSizeCheckEnabled=%b",
                filePath, versionCheckEnabled, sectionSizeCheckEnabled));
            ArrayList<PackEntry> packEntries = new ArrayList<>();
            ArrayList<ImageEntry> images = new ArrayList<>();
            ArrayList<ImageEntry> validImages = new ArrayList<>();
            result.imageType = type;
            PackFile packFile = PackLoader.loadPack(request);
            boolean isVersionMiss = false;
            if (packFile != null) {
                result.isPack = true;
                result.imageType = packFile.imageType;
                result.primaryEntries = packFile.entryList(0);
                result.secondaryEntries = packFile.entryList(1);
                result.flags = 0;
                if (bankCheckEnabled && !result.accepts(type)) {
                    return result;
                }
                boolean sectionSizeBitFlag;
                boolean headerImageCheckOk;
                PackEntry specialEntry;
                // Same pre-check as the protocol-5 flow, gated by ImageTypeCheckAlt instead of
                // ImageTypeCheck.
                if (sectionSizeCheckEnabled && ImageTypeCheckAlt.matches(result.imageType)
                    && (specialEntry = packFile.findSpecialEntry()) != null) {
                    ImageEntry specialImage = specialEntry.toImage(result.imageType, request.options);
                    headerImageCheckOk = specialImage == null
                        || 1 == checkSection(specialImage, specialEntry.sectionSize, dIn);
                    sectionSizeBitFlag = true;
                } else {
                    headerImageCheckOk = true;
                    sectionSizeBitFlag = false;
                }

                if (headerImageCheckOk) {
                    for (PackEntry packEntry : packFile.entriesFor(request)) {
                        int bitNumber = packEntry.bitNumber();
                        ImageType imageType;
                        if (result.imageType == 11) {
                            imageType = ImageTypeById.lookup(packEntry.imageId);
                        } else {
                            imageType = ImageTypeByBit.lookup(bitNumber);
                        }
                        ImageEntry image = packEntry.toImage(result.imageType, request.options);
                        if (image == null) {
                            OtaLog.traceIf("invalid stream: " + packEntry.toString(), DEBUG);
                        } else {
                            images.add(image);
                            /*
                                compare active version:
                            */
                            if (versionCheckEnabled) {
                                int rank = imageType != null ? imageType.rank : 1;
                                // As above, the rank falls back to 1 when no image type resolved,
                                // and a compare other than 1 drops only this image.
                                if (request.protocol >= 5 ? 1 != checkVersionWithType(image, dIn, rank)
                                    : 1 != checkVersionByBit(image, bitNumber, dIn)) {
                                    isVersionMiss = true;
                                    continue;
                                }
                            }

                            if (sectionSizeCheckEnabled
                                && ImageTypeCheckAlt.matches(result.imageType)) {
                                if (sectionSizeBitFlag) {
                                    OtaLog.i("preVerify OTA_HEADER_FILE ok, need to check section size");
                                } else if (1 != checkSection(image, packEntry.sectionSize, dIn)) {
                                    result.success = false;
                                    result.errorCode = 4109;
                                    return result;
                                }
                            }

                            validImages.add(image);
                            packEntries.add(packEntry);
                        }
                    }
                } else {
                    OtaLog.v("pre verify failed");
                }
                packFile.close();
            } else {
                try {
                    final ImageEntry image = loadSingleFile(0L, filePath, result.imageType, request.options);
                    if (image != null) {
                        /*
                                save single file to list:
                        */
                        images.add(image);

                        result.imageType = image.typeCode & 0xFF;
                        result.imageVersion = image.version;
                        if (bankCheckEnabled && !result.accepts(type)) {
                            return result;
                        }

                        if (versionCheckEnabled && 1 != checkVersionPlain(image, dIn)) {
                            isVersionMiss = true;
                        } else {
                            // A section-size failure here drops the image quietly. validImages
                            // ends empty but isVersionMiss stays false, so the result is returned
                            // without a failure code. For example, a file that passes the version
                            // check but fails checkSectionSize yields one image and no valid
                            // image.
                            if (!sectionSizeCheckEnabled || !ImageTypeCheckAlt.matches(result.imageType)
                                || 1 == checkSectionSize(image, dIn)) {
                                validImages.add(image);
                            }
                        }
                    }
                } catch (IOException e) {
                    OtaLog.v(e.toString());
                    throw new LoadFileException(e.getMessage(), 4097);
                }
            }

            /*
                put all images to result;
            */
            result.images = images;
            /*
                put valid images to result;
            */
            result.validImages = validImages;
            /*
                put valid entries to result;
            */
            result.validEntries = packEntries;
            if (!versionCheckEnabled || !isVersionMiss || validImages.size() >= 1) {
                return result;
            }
            result.success = false;
            result.errorCode = 4104;
            return result;
        }
        if (chip == 17) {
            // For chip 17 at protocol 6 and above the work is delegated. On dual-bank requests,
            // variants 19 and 20 are tested before imageKind 23 and 24, so a variant match wins
            // even if imageKind would also match; anything else uses loadDefault. Requests without
            // dual bank go to loadNoUser.
            if (protocol >= 6) {
                if (request.dualBank) {
                    int variant = request.variant;
                    if (variant == 19) {
                        return MusicRetryHandler.loadVariant19(request);
                    }
                    if (variant == 20) {
                        return MusicRetryHandler.loadVariant20(request);
                    }
                    if (request.imageKind() == 23) {
                        return MusicRetryHandler.loadVariant23(request);
                    }
                    if (request.imageKind() == 24) {
                        return MusicRetryHandler.loadVariant24(request);
                    }
                    return MusicRetryHandler.loadDefault(request);
                }
                return MusicRetryHandler.loadNoUser(request);
            }
            // Protocol 5 on chip 17 goes to OtaV5Loader. Variant 19 on dual bank goes to
            // loadSpecial, other dual-bank requests to loadDefault, and single-bank requests to
            // load.
            if (protocol == 5) {
                if (request.dualBank) {
                    if (request.variant == 19) {
                        return OtaV5Loader.loadSpecial(request);
                    }
                    return OtaV5Loader.loadDefault(request);
                }
                return OtaV5Loader.load(request);
            }

            // Chip 17 below protocol 5 is handled inline. Unlike the chip 16 flows, imageType is
            // not preset from request.type; the single-file branch passes type directly instead.
            final int type = request.type;
            String filePath = request.filePath;
            OtaDeviceInfoExt dIn = request.deviceInfo;
            boolean versionCheckEnabled = request.versionCheck;
            boolean bankCheckEnabled = request.checkBank;
            boolean sectionSizeCheckEnabled = request.sectionSizeCheck;
            ArrayList<PackEntry> packEntries = new ArrayList<>();
            ArrayList<ImageEntry> images = new ArrayList<>();
            ArrayList<ImageEntry> validImages = new ArrayList<>();
            final LoadResult result = createResult(request);
            PackFile packFile = PackLoader.loadPack(request);
            boolean isVersionMiss = false;
            if (packFile != null) {
                OtaLog.traceIf(packFile.toString(), DEBUG);
                result.isPack = true;
                result.imageType = packFile.imageType;
                result.primaryEntries = packFile.entryList(0);
                result.secondaryEntries = packFile.entryList(1);
                if (bankCheckEnabled && !result.accepts(type)) {
                    return result;
                }
                //check OTA_HEADER_FILE
                boolean sectionSizeBitFlag;
                boolean headerImageCheckOk;
                // dIn is read without a null check. When section-size checks are on and DateKeys
                // accepts the pack type, the request must therefore carry device info, or this
                // line throws NullPointerException.
                if (sectionSizeCheckEnabled && DateKeys.matches(result.imageType)) {
                    int otaFlags = dIn.otaFlags;
                    int bankMode = dIn.bankMode;
                    // headerMode is bits 4 and 5 of otaFlags, since the shift binds before the
                    // mask. otaFlags 0x25 shifts to 0x2 and masks to 2, and otaFlags 0x1F gives 1.
                    int headerMode = otaFlags >> 4 & 3;
                    // the header entry type depends on the header mode and the bank mode
                    PackEntry specialEntry = packFile.entryByType(
                        (headerMode == 0 ? bankMode != 2 : headerMode != 1) ? 2 : 18);
                    // The entry type requested above is 18 when headerMode is 1, or when
                    // headerMode is 0 and bankMode is 2; every other combination requests 2. A
                    // pack without that entry skips the pre-check and falls back to per-image
                    // section checks.
                    if (specialEntry != null) {
                        ImageEntry specialImage = specialEntry.toImage(result.imageType, request.options);
                        headerImageCheckOk = specialImage == null
                            || 1 == checkSection(specialImage, specialEntry.sectionSize, dIn);
                        sectionSizeBitFlag = true;
                    } else {
                        headerImageCheckOk = true;
                        sectionSizeBitFlag = false;
                    }
                } else {
                    headerImageCheckOk = true;
                    sectionSizeBitFlag = false;
                }

                // Unlike the chip 16 flows, no image type is resolved here. A null image is
                // skipped without logging, and the version check goes by bit number.
                if (headerImageCheckOk) {
                    for (PackEntry entry : packFile.entriesFor(request)) {
                        int bitNumber = entry.bitNumber();
                        ImageEntry image = entry.toImage(result.imageType, request.options);
                        if (image == null) {
                            continue;
                        }
                        images.add(image);
                        if (versionCheckEnabled) {
                            int compare = checkVersionByBit(image, bitNumber, dIn);
                            if (compare != 1) {
                                isVersionMiss = true;
                                continue;
                            }
                        }
                        if (sectionSizeCheckEnabled
                            && DateKeys.matches(result.imageType)) {
                            if (sectionSizeBitFlag) {
                                OtaLog.i("preVerify OTA_HEADER_FILE ok, no need to check section size");
                            } else {
                                int compare = checkSection(image, entry.sectionSize, dIn);
                                if (compare != 1) {
                                    result.success = false;
                                    result.errorCode = 4109;
                                    return result;
                                }
                            }
                        }
                        validImages.add(image);
                        packEntries.add(entry);
                    }
                } else {
                    OtaLog.v("pre verify failed");
                }
                packFile.close();
            } else {
                try {
                    // The header bytes are read first and attached to the image after it loads. An
                    // IOException from either read ends in LoadFileException 4097, and a null
                    // image discards the header.
                    byte[] header = readHeaderBytes(filePath, type, request.options);
                    final ImageEntry image = loadSingleFile(0L, filePath, type, request.options);
                    if (image != null) {
                        image.header = header;
                        images.add(image);
                        result.imageType = image.typeCode & 0xFF;
                        result.imageVersion = image.version;
                        if (bankCheckEnabled && !result.accepts(type)) {
                            return result;
                        }
                        if (versionCheckEnabled && 1 != checkVersionPlain(image, dIn)) {
                            isVersionMiss = true;
                        } else {
                            // As in the chip 16 low-protocol flow, a section-size failure only
                            // keeps the image out of validImages and does not fail the load.
                            if (!sectionSizeCheckEnabled || !DateKeys.matches(result.imageType)
                                || 1 == checkSectionSize(image, dIn)) {
                                validImages.add(image);
                            }
                        }
                    }
                } catch (IOException e) {
                    OtaLog.v(e.toString());
                    throw new LoadFileException(e.getMessage(), 4097);
                }
            }

            /*
                            put all images to result;
                    */
            result.images = images;
            /*
                            put valid images to result;
                    */
            result.validImages = validImages;
            /*
                            put valid entries to result;
                    */
            result.validEntries = packEntries;
            if (!versionCheckEnabled || !isVersionMiss || validImages.size() >= 1) {
                return result;
            }
            result.success = false;
            result.errorCode = 4104;
            return result;
        }
        // Chip 20 extends the pack flow in four ways: a priority per image, active and inactive
        // version compares, a sort of the images, and a grouping step that can drop incomplete
        // sets from validImages. Single files get extra rules when otaMechanism is 3.
        if (chip == 20) {
            final int type = request.type;
            String filePath = request.filePath;
            OtaDeviceInfoExt dIn = request.deviceInfo;
            boolean versionCheckEnabled = request.versionCheck;
            boolean bankCheckEnabled = request.checkBank;
            boolean sectionSizeCheckEnabled = request.sectionSizeCheck;
            LoadResult result = createResult(request);
            ArrayList<PackEntry> packEntries = new ArrayList<>();
            ArrayList<ImageEntry> images = new ArrayList<>();
            ArrayList<ImageEntry> validImages = new ArrayList<>();
            result.imageType = type;
            PackFile packFile = PackLoader.loadPack(request);
            // Declared without a value, so every branch must assign it before the final test, as
            // Java's definite-assignment rule requires. The pack path ends by setting it false,
            // which leaves the 4104 failure reachable only for single files.
            boolean isVersionMiss;
            if (packFile != null) {
                result.isPack = true;
                result.imageType = packFile.imageType;
                result.primaryEntries = packFile.entryList(0);
                result.secondaryEntries = packFile.entryList(1);
                result.flags = 0;
                if (bankCheckEnabled && !result.accepts(type)) {
                    return result;
                }

                //check OTA_HEADER_FILE
                boolean sectionSizeBitFlag;
                boolean headerImageCheckOk;
                PackEntry specialEntry;
                // Here the pre-check fails only when the special entry converts and checkSection
                // does not return 1. That failure is logged and leaves the loop below unentered.
                if (sectionSizeCheckEnabled && ImageSectionCheck.matches(result.imageType)
                    && (specialEntry = packFile.findSpecialEntry()) != null) {
                    ImageEntry specialImage = specialEntry.toImage(result.imageType, request.options);
                    if (specialImage != null && 1 != checkSection(specialImage, specialEntry.sectionSize, dIn)) {
                        OtaLog.v("pre verify failed");
                        headerImageCheckOk = false;
                    } else {
                        headerImageCheckOk = true;
                    }
                    sectionSizeBitFlag = true;
                } else {
                    headerImageCheckOk = true;
                    sectionSizeBitFlag = false;
                }

                // These flags record whether the pack contains a section 517 or 519 image, and
                // later decide which groups the grouping step forms. A failed pre-check sets both
                // false, so no grouping happens.
                boolean preImageFound;
                boolean preSystemFound;
                if (headerImageCheckOk) {
                    preImageFound = false;
                    preSystemFound = false;
                    for (PackEntry entry : packFile.entriesFor(request)) {
                        // In this flow the type is always resolved by image id and only supplies a
                        // rank; an unresolved type does not skip the entry.
                        ImageType imageType = ImageTypeById.lookup(entry.imageId);
                        ImageEntry image = entry.toImage(result.imageType, request.options);
                        if (image == null) {
                            OtaLog.traceIf("invalid stream: " + entry.toString(), DEBUG);
                            continue;
                        }
                        int sectionType = image.sectionType;
                        int priority;
                        // Sections 513, 517, 519 and 768 get priority 3, the eight sections 61441
                        // to 61448 get 0, and everything else gets 1. For example, section 61443
                        // gets 0 and section 520 gets 1. The value is stored on the image for the
                        // sort below.
                        if (sectionType != 513 && sectionType != 517 && sectionType != 519 && sectionType != 768) {
                            switch (sectionType) {
                                case 61441:
                                case 61442:
                                case 61443:
                                case 61444:
                                case 61445:
                                case 61446:
                                case 61447:
                                case 61448:
                                    priority = 0;
                                    break;
                                default:
                                    priority = 1;
                                    break;
                            }
                        } else {
                            priority = 3;
                        }
                        image.priority = priority;
                        /*
                            set flag for latter sort by priority
                         */
                        if (sectionType != 517) {
                            if (sectionType == 519) {
                                preImageFound = true;
                            }
                        } else {
                            preSystemFound = true;
                            preImageFound = true;
                        }

                        /*
                            compare active version:
                        */
                        if (versionCheckEnabled && dIn != null) {
                            int rank;
                            if (imageType != null) {
                                rank = imageType.rank;
                            } else {
                                rank = 1;
                            }
                            ImageVersionInfo activeInfo = dIn.activeInfo(image.imageId);
                            if (activeInfo != null) {
                                int activeVersion = activeInfo.d;
                                int compare;
                                if (activeVersion == -1) {
                                    OtaLog.traceIf(String.format(
                                        "invalid active version:0x%04X, no need to check", activeVersion), DEBUG);
                                    compare = 1;
                                } else {
                                    // compareImageVersion takes only the new version, the device's
                                    // version and the rank, unlike the detailed compare in the
                                    // chip 16 dual-bank flow. An active version of -1, or no
                                    // active info at all, counts as 1.
                                    compare = compareImageVersion(image.version, activeVersion, rank);
                                    OtaLog.t(String.format(Locale.US,
                                        "compare active image, bitNumber=%d, compare=%d ", entry.bitNumber, compare));
                                }
                                image.activeCompare = compare;
                            } else {
                                OtaLog.traceIf(String.format("not find active image, imageId=0x%04X", image.imageId), DEBUG);
                                image.activeCompare = 1;
                            }

                            // The inactive compare is stored on the image for later stages; in
                            // this method only activeCompare decides validity.
                            ImageVersionInfo inactiveInfo = dIn.inactiveInfo(image.imageId);
                            if (inactiveInfo != null) {
                                int inactiveVersion = inactiveInfo.d;
                                if (inactiveVersion != -1) {
                                    int compare = compareImageVersion(image.version, inactiveVersion, rank);
                                    OtaLog.t(String.format(Locale.US,
                                        "compare inactive image, bitNumber=%d, compare=%d ", entry.bitNumber, compare));
                                    image.inactiveCompare = compare;
                                } else {
                                    OtaLog.traceIf(String.format("invalid inactive version:0x%04X, no need to check",
                                        inactiveVersion), DEBUG);
                                    image.inactiveCompare = 1;
                                }
                            } else {
                                OtaLog.traceIf(String.format("not find inactive image, imageId=0x%04X", image.imageId), DEBUG);
                                image.inactiveCompare = 1;
                            }
                        }

                        if (DEBUG) {
                            OtaLog.t(image.toString());
                        }
                        // The image joins images after its compares and before the section check.
                        // A failing per-image section check then returns 4109 at once, with no
                        // lists attached.
                        images.add(image);
                        if (sectionSizeCheckEnabled && ImageSectionCheck.matches(result.imageType)) {
                            if (sectionSizeBitFlag) {
                                OtaLog.i("preVerify OTA_HEADER_FILE ok, need to check section size");
                            } else {
                                int compare = checkSection(image, entry.sectionSize, dIn);
                                if (compare != 1) {
                                    result.success = false;
                                    result.errorCode = 4109;
                                    return result;
                                }
                            }
                        }
                        //compare-active: only images equal to the active one stay valid when checking versions
                        if (!versionCheckEnabled || image.activeCompare == 1) {
                            validImages.add(image);
                            packEntries.add(entry);
                        }
                    }
                } else {
                    preSystemFound = false;
                    preImageFound = false;
                }

                // Sorting with ImageSortComparator reorders images only, not validImages. With
                // skipSort set, both the sort and the grouping are skipped, so validImages keeps
                // pack order.
                if (!request.skipSort) {
                    Collections.sort(images, new ImageSortComparator());
                    /*
                                    group the valid images; a group is kept only when complete
                     */
                    if (versionCheckEnabled && (preSystemFound || preImageFound)) {
                        ArrayList<ImageEntry> preSystemList = new ArrayList<>();
                        ArrayList<ImageEntry> preUpperStackList = new ArrayList<>();
                        ArrayList<ImageEntry> otherList = new ArrayList<>();
                        // Each valid image is routed as follows. Section 513 goes to the
                        // pre-system group when preSystemFound, otherwise to the upper-stack group
                        // when preImageFound. Section 517 goes to pre-system when preSystemFound.
                        // Sections 519 and 768 go to upper-stack when preImageFound. Anything not
                        // placed, including 517 without preSystemFound, lands in otherList.
                        if (validImages.size() > 0) {
                            for (ImageEntry image : validImages) {
                                int sectionType = image.sectionType;
                                if (sectionType != 513) {
                                    if (sectionType != 517) {
                                        if ((sectionType == 519 || sectionType == 768) && preImageFound) {
                                            preUpperStackList.add(image);
                                            continue;
                                        }
                                    } else if (preSystemFound) {
                                        preSystemList.add(image);
                                        continue;
                                    }
                                } else {
                                    if (preSystemFound) {
                                        preSystemList.add(image);
                                        continue;
                                    }
                                    if (preImageFound) {
                                        preUpperStackList.add(image);
                                        continue;
                                    }
                                }
                                otherList.add(image);
                            }
                        }

                        validImages = new ArrayList<>();
                        // A group is kept only at its exact size: two pre-system images or three
                        // upper-stack images. For example, valid sections 513, 517, 519 and 768
                        // with both flags set give pre-system {513, 517} of size 2, which is kept,
                        // and upper-stack {519, 768} of size 2, which is dropped, so validImages
                        // becomes 513 and 517. validEntries is not rebuilt, so after grouping it
                        // need not match validImages by index or length.
                        if (preSystemList.size() == 2) {
                            validImages.addAll(preSystemList);
                        }
                        if (preUpperStackList.size() == 3) {
                            validImages.addAll(preUpperStackList);
                        }
                        if (otherList.size() > 0) {
                            validImages.addAll(otherList);
                        }
                    }
                }

                packFile.close();
                // For a pack the miss flag is cleared, so a chip 20 pack never ends with 4104
                // here; an empty validImages is returned without a failure code from this step.
                isVersionMiss = false;
            } else {
                try {
                    final ImageEntry image = loadSingleFile(0L, filePath, result.imageType, request.options);
                    if (image != null) {
                        /*
                            save single file to list:
                        */
                        images.add(image);
                        result.imageType = image.typeCode & 0xFF;
                        result.imageVersion = image.version;
                        OtaDeviceInfo deviceInfo = request.deviceInfo;
                        // With otaMechanism 3, a single file is checked before the bank test.
                        // Sections 517 and 519 are refused with 4117, and a user-data section from
                        // 61441 to 61448 is refused when its bank is 0xFF. Any file that passes
                        // gets priority 0.
                        if (deviceInfo != null && deviceInfo.otaMechanism == 3) {
                            int sectionType = image.sectionType;
                            if (sectionType == 517) {
                                throw new LoadFileException("PRE_SYSTEM not support single", 4117);
                            }
                            if (sectionType == 519) {
                                throw new LoadFileException("PRE_UPPER_STACK not support single", 4117);
                            }
                            switch (sectionType) {
                                case 61441:
                                case 61442:
                                case 61443:
                                case 61444:
                                case 61445:
                                case 61446:
                                case 61447:
                                case 61448:
                                    if (image.bank == 0xFF) {
                                        throw new LoadFileException(String.format("USER_DATA(0x%04X) not support RTK OTA policy",
                                            image.sectionType), 4117);
                                    }
                                    break;
                                default:
                                    break;
                            }

                            image.priority = 0;
                        }
                        if (bankCheckEnabled && !result.accepts(type)) {
                            return result;
                        }
                        // A miss keeps the file out of validImages. A section-size failure does
                        // the same without recording a miss, so only the miss can lead to 4104.
                        if (versionCheckEnabled && 1 != checkVersionPlain(image, dIn)) {
                            isVersionMiss = true;
                        } else {
                            if (!sectionSizeCheckEnabled || !ImageSectionCheck.matches(result.imageType)
                                || 1 == checkSectionSize(image, dIn)) {
                                validImages.add(image);
                            }
                            isVersionMiss = false;
                        }
                    } else {
                        isVersionMiss = false;
                    }
                } catch (IOException e) {
                    OtaLog.v(e.toString());
                    throw new LoadFileException(e.getMessage(), 4097);
                }
            }

            /*
                            put all images to result;
                    */
            result.images = images;
            /*
                            put valid images to result;
                    */
            result.validImages = validImages;
            /*
                            put valid entries to result;
                    */
            result.validEntries = packEntries;
            if (!versionCheckEnabled || !isVersionMiss || validImages.size() > 0) {
                return result;
            }
            result.success = false;
            result.errorCode = 4104;
            return result;
        }
        // Chips 21 and 18 are delegated as a whole; every other chip value reads the file through
        // loadPackOrSingle.
        if (chip == 21) {
            return SingleOtaLoader.load(request);
        }
        if (chip == 18) {
            return Type18Loader.load(request);
        }
        return loadPackOrSingle(request);
    }

    /**
     * Loads a single pack file or a single image file from the file path.
     */
    public static LoadResult loadPackOrSingle(LoadRequest request) throws LoadFileException {
        final int type = request.type;
        String filePath = request.filePath;
        OtaDeviceInfoExt dIn = request.deviceInfo;
        boolean versionCheckEnabled = request.versionCheck;
        boolean bankCheckEnabled = request.checkBank;
        final LoadResult result = createResult(request);
        ArrayList<PackEntry> sublist = new ArrayList<>();
        ArrayList<PackEntry> packEntries = new ArrayList<>();
        ArrayList<ImageEntry> images = new ArrayList<>();
        ArrayList<ImageEntry> validImages = new ArrayList<>();
        result.imageType = type;
        // A non-null loadMultiPack result is enough to refuse the file: the result is returned
        // with success false, kind 4 and errorCode 4103, without opening the file as a single
        // pack.
        PackLoader multiPack = PackLoader.loadMultiPack(request);
        boolean isVersionMiss = false;
        if (multiPack != null) {
            OtaLog.v("not support multi pack file");
            result.success = false;
            result.kind = 4;
            result.errorCode = 4103;
            return result;
        }
        // A null from PackFile.open sends the path to the single-file branch; a non-OTA pack
        // throws 4116 before any pack field is copied.
        PackFile packFile = PackFile.open(filePath);
        if (packFile != null) {
            if (!packFile.otaCapable) {
                OtaLog.v("pack for MP can not be OTA");
                throw new LoadFileException("not support pack file.", 4116);
            }
            OtaLog.traceIf(packFile.toString(), DEBUG);
            result.kind = 2;
            result.isPack = true;
            result.imageType = packFile.imageType;
            result.primaryEntries = packFile.entryList(0);
            result.secondaryEntries = packFile.entryList(1);
            result.flags = 0;
            if (bankCheckEnabled && !result.accepts(type)) {
                return result;
            }

            // The three protocol loops match loadAssetPack. Protocol 0 sets flags and applies
            // free-bank rules for imageType 3 or less, 1 only checks versions, and 2 sets flags
            // and checks versions. Other protocols read no entries and leave the lists empty.
            if (request.protocol == 0) {
                for (PackEntry packEntry : packFile.entriesFor(request)) {
                    int bitNumber = packEntry.bitNumber;
                    /*
                            set update flag for pack type
                    */
                    if (bitNumber < 16) {
                        result.flags |= 0x01;
                    } else {
                        result.flags |= 0x02;
                    }
                    ImageEntry image = packEntry.toImage(result.imageType, request.options);
                    if (image != null) {
                        images.add(image);
                        /*
                            Check free bank for dual-bank device to avoid overwriting a bank
                        */
                        if (result.imageType <= 3) {
                            if (request.dualBank) {
                                if (bitNumber == 1) {
                                    if ((dIn != null && dIn.appFreeBank != 0)) {
                                        HashUtils.appendAndLog(new StringBuilder("ignore subfile, appFreeBank="), dIn.appFreeBank);
                                        continue;
                                    }
                                } else if (bitNumber == 2) {
                                    if ((dIn != null && dIn.appFreeBank != 1)) {
                                        OtaLog.i("ignore subfile, appFreeBank=" + dIn.appFreeBank);
                                        continue;
                                    }
                                }
                            } else {
                                if (bitNumber == 2) {
                                    OtaLog.i("ignore app ban1 image, non-dualbank only alllow update app bank0 image");
                                    continue;
                                }
                            }
                        }
                        if (versionCheckEnabled) {
                            int compare = checkVersionByBit(image, bitNumber, dIn);
                            if (compare != 1) {
                                isVersionMiss = true;
                                continue;
                            }
                        }

                        validImages.add(image);
                        packEntries.add(packEntry);
                    }
                }
            } else if (request.protocol == 1) {
                for (PackEntry packEntry : packFile.entriesFor(request)) {
                    int bitNumber = packEntry.bitNumber();
                    ImageEntry image = packEntry.toImage(result.imageType, request.options);
                    if (image != null) {
                        images.add(image);
                        if (versionCheckEnabled) {
                            int compare = checkVersionByBit(image, bitNumber, dIn);
                            if (compare != 1) {
                                isVersionMiss = true;
                                continue;
                            }
                        }
                        validImages.add(image);
                        packEntries.add(packEntry);
                    }
                }
            } else if (request.protocol == 2) {
                for (PackEntry packEntry : packFile.entriesFor(request)) {
                    int bitNumber = packEntry.bitNumber;
                    /*
                            set update flag for pack type
                    */
                    if (bitNumber < 16) {
                        result.flags |= 0x01;
                    } else {
                        result.flags |= 0x02;
                    }
                    ImageEntry image = packEntry.toImage(result.imageType, request.options);
                    if (image != null) {
                        images.add(image);
                        if (versionCheckEnabled) {
                            int compare = checkVersionByBit(image, bitNumber, dIn);
                            if (compare != 1) {
                                isVersionMiss = true;
                                continue;
                            }
                        }
                        validImages.add(image);
                        packEntries.add(packEntry);
                    }
                }
            }
            packFile.close();
        } else {
            // kind 1 and flags 0 are set before loading, so a single file never reports pack
            // update flags. The load passes request.type rather than a type read from the file.
            result.kind = 1;
            result.flags = 0;
            try {
                final ImageEntry image = loadSingleFile(0L, filePath, type, request.options);
                if (image != null) {
                    /*
                            save single file to list:
                    */
                    images.add(image);
                    // As in the asset loader, only the low byte of typeCode becomes imageType, and
                    // the bank check then judges that value.
                    result.imageType = image.typeCode & 0xFF;
                    result.imageVersion = image.version;
                    if (bankCheckEnabled && !result.accepts(type)) {
                        return result;
                    }
                    boolean enableValidTest = true;
                    if (versionCheckEnabled) {
                        // The single file is judged with checkVersionSingle, not with
                        // checkVersionPlain as in loadByImageType; a value other than 1 keeps it
                        // out of validImages.
                        int compare = checkVersionSingle(image, dIn);
                        if (compare != 1) {
                            isVersionMiss = true;
                            enableValidTest = false;
                        }
                    }

                    if (enableValidTest) {
                        validImages.add(image);
                    }
                }
            } catch (IOException e) {
                OtaLog.v(e.toString());
                throw new LoadFileException(e.getMessage(), 4097);
            }
        }

        /*
                put all images to result:
        */
        result.images = images;


        /*
                put valid images to result:
        */
        result.validImages = validImages;

        /*
                put valid entries to result:
        */
        result.validEntries = packEntries;

        // Failure is set only when version checks ran, some image missed and nothing stayed valid;
        // otherwise success keeps the value createResult gave it.
        if (versionCheckEnabled && isVersionMiss) {
            if (validImages.size() < 1) {
                result.success = false;
                result.errorCode = 4104;
            }
        }
        return result;
    }

    /**
     * Loads the images for the request and checks them against the device's OTA policy.
     */
    public static LoadResult loadImages(LoadRequest request) throws LoadFileException {
        OtaLog.t(request.toString());
        LoadResult result;
        load:
        {
            // loadMode 1 selects the asset flows below; any other value reads from filePath
            // through loadByImageType.
            if (request.loadMode == 1) {
                int protocol = request.protocol;
                int chip = request.chip;
                if (chip == 16) {
                    if (protocol >= 5) {
                        OtaDeviceInfoExt dIn = request.deviceInfo;
                        boolean versionCheckEnabled = request.versionCheck;
                        boolean bankCheckEnabled = request.checkBank;
                        final int type = request.type;
                        // Each inline asset flow builds its result with createAssetResult. Here
                        // imageType is preset from request.type for the single-image fallback.
                        result = createAssetResult(request);
                        result.imageType = type;
                        ArrayList<PackEntry> packEntries = new ArrayList<>();
                        ArrayList<ImageEntry> images = new ArrayList<>();
                        ArrayList<ImageEntry> validImages = new ArrayList<>();
                        PackFile packFile = PackLoader.loadPackFromAssets(request);
                        boolean isVersionMiss = false;
                        if (packFile != null) {
                            result.isPack = true;
                            result.imageType = packFile.imageType;
                            result.primaryEntries = packFile.entryList(0);
                            result.secondaryEntries = packFile.entryList(1);
                            if (bankCheckEnabled && !result.accepts(type)) {
                                // break load leaves the result with its pack fields set but no
                                // image lists, and sends it straight to the errorCode refinement.
                                break load;
                            }
                            for (PackEntry packEntry : packFile.entriesFor(request)) {
                                int bitNumber = packEntry.bitNumber();
                                ImageEntry image = packEntry.toImageWithContext(request.context, result.imageType, request.options);
                                if (image != null) {
                                    images.add(image);
                                    // Per-bit check for packs: a compare other than 1 drops the
                                    // image and records the miss, while the loop goes on with the
                                    // next entry.
                                    if (versionCheckEnabled && 1 != checkVersionByBit(image, bitNumber, dIn)) {
                                        isVersionMiss = true;
                                        continue;
                                    }
                                    validImages.add(image);
                                    packEntries.add(packEntry);
                                }
                            }
                            packFile.close();
                        } else {
                            try {
                                ImageEntry image = loadSingleImage(request.context, result.imageType, request.filePath, 0L, request.options);
                                if (image != null) {
                                    images.add(image);
                                    result.imageType = image.typeCode & 0xFF;
                                    result.imageVersion = image.version;
                                    if (bankCheckEnabled && !result.accepts(type)) {
                                        break load;
                                    }
                                    // A single asset image uses checkVersionPlain; on a miss it
                                    // stays only in images.
                                    if (versionCheckEnabled && 1 != checkVersionPlain(image, dIn)) {
                                        isVersionMiss = true;
                                    } else {
                                        validImages.add(image);
                                    }
                                }
                            } catch (IOException e) {
                                OtaLog.v(e.toString());
                                throw new LoadFileException(e.getMessage(), 4097);
                            }
                        }
                        result.images = images;
                        result.validImages = validImages;
                        result.validEntries = packEntries;
                        // Same closing rule as the file flows: 4104 is set only when checks ran,
                        // something missed and validImages is empty.
                        if (versionCheckEnabled && isVersionMiss && validImages.size() < 1) {
                            result.success = false;
                            result.errorCode = 4104;
                        }
                    } else {
                        // Below protocol 5 the chip 16 asset flow is the same as above, with one
                        // extra log of the version-check switch.
                        OtaDeviceInfoExt dIn = request.deviceInfo;
                        boolean versionCheckEnabled = request.versionCheck;
                        boolean bankCheckEnabled = request.checkBank;
                        final int type = request.type;
                        result = createAssetResult(request);
                        result.imageType = type;
                        ArrayList<PackEntry> packEntries = new ArrayList<>();
                        ArrayList<ImageEntry> images = new ArrayList<>();
                        ArrayList<ImageEntry> validImages = new ArrayList<>();
                        OtaLog.t(String.format(Locale.US, "versionCheckEnabled=%b", versionCheckEnabled));
                        PackFile packFile = PackLoader.loadPackFromAssets(request);
                        boolean isVersionMiss = false;
                        if (packFile != null) {
                            result.isPack = true;
                            result.imageType = packFile.imageType;
                            result.primaryEntries = packFile.entryList(0);
                            result.secondaryEntries = packFile.entryList(1);
                            if (bankCheckEnabled && !result.accepts(type)) {
                                break load;
                            }
                            for (PackEntry packEntry : packFile.entriesFor(request)) {
                                int bitNumber = packEntry.bitNumber();
                                ImageEntry image = packEntry.toImageWithContext(request.context, result.imageType, request.options);
                                if (image != null) {
                                    images.add(image);
                                    if (versionCheckEnabled && 1 != checkVersionByBit(image, bitNumber, dIn)) {
                                        isVersionMiss = true;
                                        continue;
                                    }
                                    validImages.add(image);
                                    packEntries.add(packEntry);
                                }
                            }
                            packFile.close();
                        } else {
                            try {
                                ImageEntry image = loadSingleImage(request.context, result.imageType, request.filePath, 0L, request.options);
                                if (image != null) {
                                    images.add(image);
                                    result.imageType = image.typeCode & 0xFF;
                                    result.imageVersion = image.version;
                                    if (bankCheckEnabled && !result.accepts(type)) {
                                        break load;
                                    }
                                    if (versionCheckEnabled && 1 != checkVersionPlain(image, dIn)) {
                                        isVersionMiss = true;
                                    } else {
                                        validImages.add(image);
                                    }
                                }
                            } catch (IOException e) {
                                OtaLog.v(e.toString());
                                throw new LoadFileException(e.getMessage(), 4097);
                            }
                        }
                        result.images = images;
                        result.validImages = validImages;
                        result.validEntries = packEntries;
                        if (versionCheckEnabled && isVersionMiss && validImages.size() < 1) {
                            result.success = false;
                            result.errorCode = 4104;
                        }
                    }
                } else if (chip == 17) {
                    // Chip 17 dual bank at protocol 6 and above follows the chip 16 dual-bank file
                    // flow, with three differences: it reads from assets, it computes both active
                    // and inactive compares, and it has its own single-image fallback instead of
                    // dropping into a shared path.
                    if (protocol >= 6) {
                        if (request.dualBank) {
                            Context context = request.context;
                            final int type = request.type;
                            OtaDeviceInfo dIn = request.deviceInfo;
                            boolean bankCheckEnabled = request.checkBank;
                            boolean versionCheckEnabled = request.versionCheck;
                            ArrayList<PackEntry> packEntries = new ArrayList<>();
                            ArrayList<ImageEntry> images = new ArrayList<>();
                            ArrayList<ImageEntry> validImages = new ArrayList<>();
                            result = createAssetResult(request);
                            PackFile packFile;
                            try {
                                // A LoadFileException from loadPackFromAssets becomes a failed
                                // result carrying the exception's b field as errorCode, then jumps
                                // to the refinement step.
                                packFile = PackLoader.loadPackFromAssets(request);
                            } catch (LoadFileException e) {
                                result.success = false;
                                result.errorCode = e.b;
                                break load;
                            }
                            // With no pack, the asset is treated as one image. A failed version
                            // check sets success false and 4104 at once, since a single image
                            // leaves nothing else that could stay valid.
                            if (packFile == null) {
                                try {
                                    ImageEntry image = loadSingleImage(context, type, request.filePath, 0L, request.options);
                                    if (image != null) {
                                        images.add(image);
                                        result.imageType = image.typeCode & 0xFF;
                                        result.imageVersion = image.version;
                                        if (bankCheckEnabled && !result.accepts(type)) {
                                            break load;
                                        }
                                        if (versionCheckEnabled && 1 != checkVersionPlain(image, request.deviceInfo)) {
                                            result.success = false;
                                            result.errorCode = 4104;
                                        } else {
                                            validImages.add(image);
                                        }
                                    }
                                } catch (IOException e) {
                                    OtaLog.v(e.toString());
                                    throw new LoadFileException(e.getMessage(), 4097);
                                }
                                result.images = images;
                                result.validImages = validImages;
                                result.validEntries = packEntries;
                                break load;
                            }
                            OtaLog.t(packFile.toString());
                            result.isPack = true;
                            result.imageType = packFile.imageType;
                            result.primaryEntries = packFile.entryList(0);
                            result.secondaryEntries = packFile.entryList(1);
                            // The pack is processed only when the bank check passes or is switched
                            // off; a rejected pack reaches the refinement step with no image
                            // lists.
                            if (!bankCheckEnabled || result.accepts(type)) {
                                ArrayList<PackEntry> entries = packFile.entriesFor(request);
                                if (!packFile.containsOtaHeader(result.otaHeaderId)) {
                                    OtaLog.v("OtaHeader Miss");
                                    if (!request.headerlessAllowed || entries.size() != 1 || packFile.findEntryByImageId(520) == null) {
                                        result.success = false;
                                        result.errorCode = 4115;
                                        break load;
                                    }
                                    versionCheckEnabled = false;
                                }
                                int normalCompare = 0;
                                int secondaryCompare = 0;
                                for (PackEntry packEntry : entries) {
                                    // ImageType.forImageId resolves the type by pack type and
                                    // image id. Unlike in the chip 16 dual-bank file flow, an
                                    // unresolved type only sets the rank to 1 and does not skip
                                    // the entry.
                                    ImageType imageType = ImageType.forImageId(result.imageType, packEntry.imageId);
                                    int rank;
                                    if (imageType != null) {
                                        OtaLog.traceIf(imageType.toString(), VERBOSE);
                                        rank = imageType.rank;
                                    } else {
                                        rank = 1;
                                    }
                                    ImageEntry image = packEntry.toImageWithContext(context, result.imageType, request.options);
                                    // A null image is logged with the type's name, or with null
                                    // when the type did not resolve, and the entry is skipped.
                                    if (image == null) {
                                        OtaLog.traceIf("not find image: " + (imageType != null ? imageType.name : null), DEBUG);
                                        continue;
                                    }
                                    if (dIn != null) {
                                        ImageVersionInfo activeInfo = dIn.activeInfo(image.imageId);
                                        if (activeInfo != null) {
                                            int activeVersion = activeInfo.d;
                                            if (activeVersion == -1) {
                                                OtaLog.traceIf(String.format("invalid active version:0x%04X, no need to check",
                                                    activeVersion), DEBUG);
                                                image.activeCompare = 1;
                                            } else {
                                                int compare = compareImageVersionDetailed(result.imageType, image.sectionType,
                                                    image.imageId, image.version, image.bank, dIn.icType, activeVersion,
                                                    dIn.specVersion, rank, request.dualBank);
                                                OtaLog.t(String.format(Locale.US,
                                                    "compare active image, bitNumber=%d, compare=%d ",
                                                    packEntry.bitNumber, compare));
                                                image.activeCompare = compare;
                                            }
                                        } else {
                                            OtaLog.traceIf(String.format("not find active image, imageId=0x%04X",
                                                image.imageId), DEBUG);
                                            image.activeCompare = 1;
                                        }
                                        // The inactive compare is stored on the image but plays no
                                        // part in the running results below, which read
                                        // activeCompare only.
                                        ImageVersionInfo inactiveInfo = dIn.inactiveInfo(image.imageId);
                                        if (inactiveInfo != null) {
                                            int inactiveVersion = inactiveInfo.d;
                                            if (inactiveVersion == -1) {
                                                OtaLog.traceIf(String.format("invalid inactive version:0x%04X, no need to check",
                                                    inactiveVersion), DEBUG);
                                                image.inactiveCompare = 1;
                                            } else {
                                                int compare = compareImageVersionDetailed(result.imageType, image.sectionType,
                                                    image.imageId, image.version, image.bank, dIn.icType, inactiveVersion,
                                                    dIn.specVersion, rank, dIn.strictCheck);
                                                OtaLog.t(String.format(Locale.US,
                                                    "compare inactive image, bitNumber=%d, compare=%d ",
                                                    packEntry.bitNumber, compare));
                                                image.inactiveCompare = compare;
                                            }
                                        } else {
                                            OtaLog.traceIf(String.format("not find inactive image, imageId=0x%04X",
                                                image.imageId), DEBUG);
                                            image.inactiveCompare = 1;
                                        }
                                        // keep the first compare result, replaced only by a downgrade after an upgrade
                                        if (BankFlags.isSecondaryBit(packEntry.bitNumber())) {
                                            if (secondaryCompare > 0 ? image.activeCompare < 0 : secondaryCompare == 0) {
                                                secondaryCompare = image.activeCompare;
                                            }
                                        } else if (normalCompare > 0 ? image.activeCompare < 0 : normalCompare == 0) {
                                            normalCompare = image.activeCompare;
                                        }
                                    }
                                    images.add(image);
                                    validImages.add(image);
                                    packEntries.add(packEntry);
                                }
                                packFile.close();
                                // Unlike the file flow, this step does not consult
                                // versionCheckMode. When applyCompareResults leaves success true
                                // the lists are attached; when it clears success they are not, and
                                // the failed result goes on to refinement.
                                if (versionCheckEnabled) {
                                    result.applyCompareResults(secondaryCompare, normalCompare);
                                    if (result.success) {
                                        result.images = images;
                                        result.validImages = validImages;
                                        result.validEntries = packEntries;
                                    }
                                } else {
                                    result.images = images;
                                    result.validImages = validImages;
                                    result.validEntries = packEntries;
                                }
                            }
                        } else {
                            // Chip 17 at protocol 6 and above without dual bank uses the plain
                            // asset flow: per-bit checks for packs, checkVersionPlain for a single
                            // image, and the usual 4104 rule.
                            Context context = request.context;
                            final int type = request.type;
                            String filePath = request.filePath;
                            OtaDeviceInfoExt dIn = request.deviceInfo;
                            boolean versionCheckEnabled = request.versionCheck;
                            boolean bankCheckEnabled = request.checkBank;
                            result = createAssetResult(request);
                            ArrayList<PackEntry> packEntries = new ArrayList<>();
                            ArrayList<ImageEntry> images = new ArrayList<>();
                            ArrayList<ImageEntry> validImages = new ArrayList<>();
                            OtaLog.t(String.format(Locale.US, "versionCheckEnabled=%b", versionCheckEnabled));
                            PackFile packFile = PackLoader.loadPackFromAssets(request);
                            boolean isVersionMiss = false;
                            if (packFile != null) {
                                result.isPack = true;
                                result.imageType = packFile.imageType;
                                result.primaryEntries = packFile.entryList(0);
                                result.secondaryEntries = packFile.entryList(1);
                                if (bankCheckEnabled && !result.accepts(type)) {
                                    break load;
                                }
                                for (PackEntry packEntry : packFile.entriesFor(request)) {
                                    int bitNumber = packEntry.bitNumber();
                                    ImageEntry image = packEntry.toImageWithContext(context, result.imageType, request.options);
                                    if (image != null) {
                                        images.add(image);
                                        if (versionCheckEnabled && 1 != checkVersionByBit(image, bitNumber, dIn)) {
                                            isVersionMiss = true;
                                            continue;
                                        }
                                        validImages.add(image);
                                        packEntries.add(packEntry);
                                    }
                                }
                                packFile.close();
                            } else {
                                try {
                                    ImageEntry image = loadSingleImage(context, type, filePath, 0L, request.options);
                                    if (image != null) {
                                        images.add(image);
                                        result.imageType = image.typeCode & 0xFF;
                                        result.imageVersion = image.version;
                                        if (bankCheckEnabled && !result.accepts(type)) {
                                            break load;
                                        }
                                        if (versionCheckEnabled && 1 != checkVersionPlain(image, dIn)) {
                                            isVersionMiss = true;
                                        } else {
                                            validImages.add(image);
                                        }
                                    }
                                } catch (IOException e) {
                                    OtaLog.v(e.toString());
                                    throw new LoadFileException(e.getMessage(), 4097);
                                }
                            }
                            result.images = images;
                            result.validImages = validImages;
                            result.validEntries = packEntries;
                            if (versionCheckEnabled && isVersionMiss && validImages.size() < 1) {
                                result.success = false;
                                result.errorCode = 4104;
                            }
                        }
                    } else {
                        // Chip 17 below protocol 6 from assets. Unlike the file path, protocol 5
                        // is not routed to OtaV5Loader here and joins this flow.
                        Context context = request.context;
                        final int type = request.type;
                        String filePath = request.filePath;
                        OtaDeviceInfoExt dIn = request.deviceInfo;
                        boolean versionCheckEnabled = request.versionCheck;
                        boolean bankCheckEnabled = request.checkBank;
                        result = createAssetResult(request);
                        ArrayList<PackEntry> packEntries = new ArrayList<>();
                        ArrayList<ImageEntry> images = new ArrayList<>();
                        ArrayList<ImageEntry> validImages = new ArrayList<>();
                        PackFile packFile = PackLoader.loadPackFromAssets(request);
                        boolean isVersionMiss = false;
                        if (packFile != null) {
                            // Packs are refused for protocol 1 or lower with LoadFileException
                            // 4107, thrown before any pack field is set; protocols 2 to 5 read the
                            // pack normally.
                            if (request.protocol <= 1) {
                                throw new LoadFileException("not support pack file", 4107);
                            }
                            result.isPack = true;
                            result.imageType = packFile.imageType;
                            result.primaryEntries = packFile.entryList(0);
                            result.secondaryEntries = packFile.entryList(1);
                            if (bankCheckEnabled && !result.accepts(type)) {
                                break load;
                            }
                            for (PackEntry packEntry : packFile.entriesFor(request)) {
                                int bitNumber = packEntry.bitNumber();
                                ImageEntry image = packEntry.toImageWithContext(context, result.imageType, request.options);
                                if (image != null) {
                                    images.add(image);
                                    if (versionCheckEnabled && 1 != checkVersionByBit(image, bitNumber, dIn)) {
                                        isVersionMiss = true;
                                        continue;
                                    }
                                    validImages.add(image);
                                    packEntries.add(packEntry);
                                }
                            }
                            packFile.close();
                        } else {
                            try {
                                ImageEntry image = loadSingleImage(context, type, filePath, 0L, request.options);
                                if (image != null) {
                                    images.add(image);
                                    result.imageType = image.typeCode & 0xFF;
                                    result.imageVersion = image.version;
                                    if (bankCheckEnabled && !result.accepts(type)) {
                                        break load;
                                    }
                                    if (versionCheckEnabled && 1 != checkVersionPlain(image, dIn)) {
                                        isVersionMiss = true;
                                    } else {
                                        validImages.add(image);
                                    }
                                }
                            } catch (IOException e) {
                                OtaLog.v(e.toString());
                                throw new LoadFileException(e.getMessage(), 4097);
                            }
                        }
                        result.images = images;
                        result.validImages = validImages;
                        result.validEntries = packEntries;
                        if (versionCheckEnabled && isVersionMiss && validImages.size() < 1) {
                            result.success = false;
                            result.errorCode = 4104;
                        }
                    }
                } else if (chip == 20) {
                    // Chip 20 from assets is a plain flow, unlike the file flow in
                    // loadByImageType: it has no priorities, no sort, no grouping and no
                    // otaMechanism rules.
                    OtaDeviceInfoExt dIn = request.deviceInfo;
                    boolean versionCheckEnabled = request.versionCheck;
                    boolean bankCheckEnabled = request.checkBank;
                    final int type = request.type;
                    result = createAssetResult(request);
                    result.imageType = type;
                    ArrayList<PackEntry> packEntries = new ArrayList<>();
                    ArrayList<ImageEntry> images = new ArrayList<>();
                    ArrayList<ImageEntry> validImages = new ArrayList<>();
                    PackFile packFile = PackLoader.loadPackFromAssets(request);
                    boolean isVersionMiss = false;
                    if (packFile != null) {
                        result.isPack = true;
                        result.imageType = packFile.imageType;
                        result.primaryEntries = packFile.entryList(0);
                        result.secondaryEntries = packFile.entryList(1);
                        if (bankCheckEnabled && !result.accepts(type)) {
                            break load;
                        }
                        for (PackEntry packEntry : packFile.entriesFor(request)) {
                            int bitNumber = packEntry.bitNumber();
                            ImageEntry image = packEntry.toImageWithContext(request.context, result.imageType, request.options);
                            if (image != null) {
                                images.add(image);
                                if (versionCheckEnabled && 1 != checkVersionByBit(image, bitNumber, dIn)) {
                                    isVersionMiss = true;
                                    continue;
                                }
                                validImages.add(image);
                                packEntries.add(packEntry);
                            }
                        }
                        packFile.close();
                    } else {
                        try {
                            ImageEntry image = loadSingleImage(request.context, result.imageType, request.filePath, 0L, request.options);
                            if (image != null) {
                                images.add(image);
                                result.imageType = image.typeCode & 0xFF;
                                result.imageVersion = image.version;
                                if (bankCheckEnabled && !result.accepts(type)) {
                                    break load;
                                }
                                if (versionCheckEnabled && 1 != checkVersionPlain(image, dIn)) {
                                    isVersionMiss = true;
                                } else {
                                    validImages.add(image);
                                }
                            }
                        } catch (IOException e) {
                            OtaLog.v(e.toString());
                            throw new LoadFileException(e.getMessage(), 4097);
                        }
                    }
                    result.images = images;
                    result.validImages = validImages;
                    result.validEntries = packEntries;
                    if (versionCheckEnabled && isVersionMiss && validImages.size() < 1) {
                        result.success = false;
                        result.errorCode = 4104;
                    }
                } else if (chip == 21) {
                    // Chip 21 from assets computes active and inactive compares like the chip 20
                    // file flow, but resolves the type with ImageType.fromSection from the entry's
                    // section size.
                    OtaDeviceInfoExt dIn = request.deviceInfo;
                    boolean versionCheckEnabled = request.versionCheck;
                    boolean bankCheckEnabled = request.checkBank;
                    final int type = request.type;
                    result = createAssetResult(request);
                    result.imageType = type;
                    ArrayList<PackEntry> packEntries = new ArrayList<>();
                    ArrayList<ImageEntry> images = new ArrayList<>();
                    ArrayList<ImageEntry> validImages = new ArrayList<>();
                    PackFile packFile = PackLoader.loadPackFromAssets(request);
                    boolean isVersionMiss;
                    if (packFile != null) {
                        result.isPack = true;
                        result.imageType = packFile.imageType;
                        result.primaryEntries = packFile.entryList(0);
                        result.secondaryEntries = packFile.entryList(1);
                        if (bankCheckEnabled && !result.accepts(type)) {
                            break load;
                        }
                        for (PackEntry packEntry : packFile.entriesFor(request)) {
                            ImageEntry image = packEntry.toImageWithContext(request.context, result.imageType, request.options);
                            if (image != null) {
                                images.add(image);
                                /*
                                    compare active and inactive version:
                                */
                                if (versionCheckEnabled && dIn != null) {
                                    ImageType imageType = ImageType.fromSection(result.imageType, packEntry.sectionSize);
                                    int rank;
                                    if (imageType != null) {
                                        rank = imageType.rank;
                                    } else {
                                        rank = 1;
                                    }
                                    ImageVersionInfo activeInfo = dIn.activeInfo(image.imageId);
                                    if (activeInfo != null) {
                                        int activeVersion = activeInfo.d;
                                        if (activeVersion != -1) {
                                            int compare = compareImageVersion(image.version, activeVersion, rank);
                                            OtaLog.t(String.format(Locale.US,
                                                "compare active image(%04X), compare=%d ", image.imageId, compare));
                                            image.activeCompare = compare;
                                        } else {
                                            OtaLog.traceIf(String.format(
                                                "invalid active version:0x%04X, no need to check", activeVersion), DEBUG);
                                            image.activeCompare = 1;
                                        }
                                    } else {
                                        OtaLog.traceIf(String.format("not find active image, imageId=0x%04X", image.imageId), DEBUG);
                                        image.activeCompare = 1;
                                    }

                                    ImageVersionInfo inactiveInfo = dIn.inactiveInfo(image.imageId);
                                    if (inactiveInfo != null) {
                                        int inactiveVersion = inactiveInfo.d;
                                        if (inactiveVersion == -1) {
                                            OtaLog.traceIf(String.format("invalid inactive version:0x%04X, no need to check",
                                                inactiveVersion), DEBUG);
                                            image.inactiveCompare = 1;
                                        } else {
                                            int compare = compareImageVersion(image.version, inactiveVersion, rank);
                                            OtaLog.t(String.format(Locale.US,
                                                "compare inactive image(%04X), compare=%d ", image.imageId, compare));
                                            image.inactiveCompare = compare;
                                        }
                                    } else {
                                        OtaLog.traceIf(String.format("not find inactive image, imageId=0x%04X", image.imageId), DEBUG);
                                        image.inactiveCompare = 1;
                                    }
                                }
                                // When checks are on, only activeCompare 1 keeps the image valid.
                                // A pack never records a miss, so a chip 21 pack cannot end with
                                // 4104.
                                if (!versionCheckEnabled || image.activeCompare == 1) {
                                    validImages.add(image);
                                    packEntries.add(packEntry);
                                }
                            }
                        }
                        packFile.close();
                        isVersionMiss = false;
                    } else {
                        try {
                            ImageEntry image = loadSingleImage(request.context, result.imageType, request.filePath, 0L, request.options);
                            if (image != null) {
                                images.add(image);
                                result.imageType = image.typeCode & 0xFF;
                                result.imageVersion = image.version;
                                if (bankCheckEnabled && !result.accepts(type)) {
                                    break load;
                                }
                                // A single image resolves its type from the pack type and its
                                // image id, and checkVersionWithImageType then decides the miss.
                                ImageType imageType = ImageType.resolve(result.imageType, image.imageId, 0);
                                if (versionCheckEnabled && 1 != checkVersionWithImageType(imageType, image, dIn)) {
                                    isVersionMiss = true;
                                } else {
                                    // The section-size check here depends only on
                                    // request.sectionSizeCheck, with no image-type test; a failure
                                    // drops the image quietly without recording a miss.
                                    if (!request.sectionSizeCheck || 1 == checkSectionSize(image, dIn)) {
                                        validImages.add(image);
                                    }
                                    isVersionMiss = false;
                                }
                            } else {
                                isVersionMiss = false;
                            }
                        } catch (IOException e) {
                            OtaLog.v(e.toString());
                            throw new LoadFileException(e.getMessage(), 4097);
                        }
                    }
                    result.images = images;
                    result.validImages = validImages;
                    result.validEntries = packEntries;
                    if (versionCheckEnabled && isVersionMiss && validImages.size() < 1) {
                        result.success = false;
                        result.errorCode = 4104;
                    }
                } else if (chip == 18) {
                    Context context = request.context;
                    final int type = request.type;
                    String filePath = request.filePath;
                    OtaDeviceInfoExt dIn = request.deviceInfo;
                    boolean versionCheckEnabled = request.versionCheck;
                    boolean bankCheckEnabled = request.checkBank;
                    // Chip 18 opens the asset stream itself. If that fails, result becomes null
                    // and break load passes over the refinement, so loadImages returns null.
                    InputStream stream;
                    try {
                        stream = context.getAssets().open(filePath);
                    } catch (IOException e) {
                        OtaLog.v(e.toString());
                        result = null;
                        break load;
                    }
                    result = createAssetResult(request);
                    ArrayList<PackEntry> sublist = new ArrayList<>();
                    ArrayList<PackEntry> packEntries = new ArrayList<>();
                    ArrayList<ImageEntry> images = new ArrayList<>();
                    ArrayList<ImageEntry> validImages = new ArrayList<>();
                    result.imageType = type;
                    // As in loadAssetPack, PackFile.parse from offset 0 decides between pack and
                    // single image, and a non-OTA pack throws 4116.
                    PackFile packFile = PackFile.parse(context, filePath, stream, 0L);
                    boolean isVersionMiss = false;
                    if (packFile != null) {
                        if (!packFile.otaCapable) {
                            OtaLog.v("pack for MP can not be OTA");
                            throw new LoadFileException("not support pack file.", 4116);
                        }
                        result.isPack = true;
                        result.imageType = packFile.imageType;
                        result.primaryEntries = packFile.entryList(0);
                        result.secondaryEntries = packFile.entryList(1);
                        result.flags = 0;
                        if (bankCheckEnabled && !result.accepts(type)) {
                            break load;
                        }
                        for (PackEntry packEntry : packFile.entriesFor(request)) {
                            int bitNumber = packEntry.bitNumber();
                            ImageEntry image = packEntry.toImageWithContext(context, result.imageType, request.options);
                            if (image != null) {
                                images.add(image);
                                if (versionCheckEnabled && 1 != checkVersionByBit(image, bitNumber, dIn)) {
                                    isVersionMiss = true;
                                    continue;
                                }
                                validImages.add(image);
                                packEntries.add(packEntry);
                            }
                        }
                        packFile.close();
                    } else {
                        try {
                            ImageEntry image = loadSingleImage(context, result.imageType, filePath, 0L, request.options);
                            if (image != null) {
                                images.add(image);
                                result.imageType = image.typeCode & 0xFF;
                                result.imageVersion = image.version;
                                if (bankCheckEnabled && !result.accepts(type)) {
                                    break load;
                                }
                                if (versionCheckEnabled && 1 != checkVersionPlain(image, dIn)) {
                                    isVersionMiss = true;
                                } else {
                                    validImages.add(image);
                                }
                            }
                        } catch (IOException e) {
                            OtaLog.v(e.toString());
                            throw new LoadFileException(e.getMessage(), 4097);
                        }
                    }
                    result.images = images;
                    result.validImages = validImages;
                    result.validEntries = packEntries;
                    if (versionCheckEnabled && isVersionMiss && validImages.size() < 1) {
                        result.success = false;
                        result.errorCode = 4104;
                    }
                } else {
                    // Any other chip in asset mode uses loadAssetPack, which can itself return
                    // null when the asset cannot be opened.
                    result = loadAssetPack(request);
                }
            } else {
                result = loadByImageType(request);
            }
        }

        // Refinement touches only a non-null result whose errorCode is 4096, and only for device
        // chip groups 5, 9 and 12. Without device info, or in other groups, the code stays 4096.
        if (result != null) {
            if (result.errorCode == 4096) {
                int errorCode = 4096;
                OtaDeviceInfo dIn = request.deviceInfo;
                if (dIn != null) {
                    int chipGroup = dIn.chipGroup;
                    if (chipGroup == 5 || chipGroup == 9 || chipGroup == 12) {
                        if (!dIn.strictCheck) {
                            // On non-strict devices a pack is judged by the subfile list chosen
                            // from bank mode, and a single file by its parsed images.
                            if (result.isPack) {
                                // bank mode 2 uses the second subfile, all others the first
                                int subfileIndex = 0;
                                int bankMode = dIn.bankMode;
                                // bankMode 1 gives index 0, bankMode 2 gives 1, and any other
                                // value gives 15. Only index 1 picks secondaryEntries, so 0 and 15
                                // both read primaryEntries.
                                if (bankMode != 1) {
                                    if (bankMode == 2) {
                                        subfileIndex = 1;
                                    } else {
                                        subfileIndex = 15;
                                    }
                                }
                                final List<PackEntry> entries;
                                if (subfileIndex == 1) {
                                    entries = result.secondaryEntries;
                                } else {
                                    entries = result.primaryEntries;
                                }
                                // Non-strict pack: a null or empty list yields 4110, a list
                                // holding an entry with imageId 2048 yields 4112, and any other
                                // list keeps 4096.
                                if (entries == null || entries.size() <= 0) {
                                    errorCode = 4110;
                                } else {
                                    for (PackEntry entry : entries) {
                                        if (entry.imageId == 2048) {
                                            errorCode = 4112;
                                            break;
                                        }
                                    }
                                }
                            } else {
                                // Non-strict single file: an image with sectionType 2048 in
                                // result.images yields 4112; otherwise 4096 stays.
                                ImageEntry image = null;
                                if (result.images != null && result.images.size() > 0) {
                                    for (ImageEntry entry : result.images) {
                                        if (entry.sectionType == 2048) {
                                            image = entry;
                                            break;
                                        }
                                    }
                                }
                                if (image != null) {
                                    errorCode = 4112;
                                }
                            }
                        } else if (!result.isPack) {
                            errorCode = 4108;
                        } else {
                            // bank mode 2 uses the second subfile, all others the first
                            int subfileIndex = 0;
                            int bankMode = dIn.bankMode;
                            if (bankMode != 1) {
                                if (bankMode == 2) {
                                    subfileIndex = 1;
                                } else {
                                    subfileIndex = 15;
                                }
                            }
                            final List<PackEntry> entries;
                            if (subfileIndex == 1) {
                                entries = result.secondaryEntries;
                            } else {
                                entries = result.primaryEntries;
                            }
                            // Strict pack: the chosen list must contain imageId 2048. For example,
                            // entries with ids 2048 and 520 keep 4096, id 520 alone gives 4111,
                            // and an empty list gives 4110. This is the reverse of the non-strict
                            // rule, where a 2048 entry gives 4112.
                            if (entries != null && entries.size() > 0) {
                                boolean found = false;
                                for (PackEntry entry : entries) {
                                    if (entry.imageId == 2048) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    errorCode = 4111;
                                }
                            } else {
                                errorCode = 4110;
                            }
                        }
                    }
                }
                // The code is written back even when no branch changed it; success is not touched
                // by this step.
                result.errorCode = errorCode;
            }
        }
        return result;
    }

    /**
     * Returns the valid images only when loadImages produced a result with errorCode 4096; a null
     * result or any other code gives a new empty list. A LoadFileException from loading passes
     * through to the caller. After an early bank-check return, validImages is returned as the
     * result holds it, since the flows above did not assign it.
     */
    public static ArrayList<ImageEntry> loadImageList(LoadRequest request) throws LoadFileException {
        LoadResult result = loadImages(request);
        if (result != null) {
            if (result.errorCode == 4096) {
                return result.validImages;
            } else {
                return new ArrayList<>();
            }
        } else {
            return new ArrayList<>();
        }

    }
}
