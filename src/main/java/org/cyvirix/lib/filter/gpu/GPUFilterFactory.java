/*
 * Maps each GPUFilterType value to a ready-to-use GPUImageFilter. A filter is built in one of
 * three ways: by direct construction, by a FilterResourceLoader call that reads an asset through
 * the given Context, or as a FilterGroup whose list is filled step by step inside one large
 * switch. Each call of createFilter starts from fresh local state: a centre point at (0.5, 0.5),
 * three zeroed three-element colour-balance arrays and an empty list. A case may overwrite these
 * before building its filters. The class keeps no fields, so nothing carries over from one call to
 * the next, and a type with no case ends in IllegalStateException.
 */
package org.cyvirix.lib.filter.gpu;

import android.content.Context;
import android.graphics.PointF;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.cyvirix.instafilter.IntensityMapper;
import org.cyvirix.lib.filter.gpu.adjust.BrightnessFilter;
import org.cyvirix.lib.filter.gpu.adjust.ContrastFilter;
import org.cyvirix.lib.filter.gpu.adjust.ExposureFilter;
import org.cyvirix.lib.filter.gpu.adjust.GammaFilter;
import org.cyvirix.lib.filter.gpu.adjust.GaussianBlurFilter;
import org.cyvirix.lib.filter.gpu.adjust.HighlightShadowFilter;
import org.cyvirix.lib.filter.gpu.adjust.HslAdjustFilter;
import org.cyvirix.lib.filter.gpu.adjust.HueFilter;
import org.cyvirix.lib.filter.gpu.adjust.RgbFilter;
import org.cyvirix.lib.filter.gpu.adjust.SaturationFilter;
import org.cyvirix.lib.filter.gpu.adjust.SharpenFilter;
import org.cyvirix.lib.filter.gpu.adjust.SoftLightFilter;
import org.cyvirix.lib.filter.gpu.adjust.VibranceFilter;
import org.cyvirix.lib.filter.gpu.adjust.WhiteBalanceFilter;
import org.cyvirix.lib.filter.gpu.blend.BlendAddFilter;
import org.cyvirix.lib.filter.gpu.blend.BlendChromaKeyFilter;
import org.cyvirix.lib.filter.gpu.blend.BlendColorBurnFilter;
import org.cyvirix.lib.filter.gpu.blend.BlendColorDodgeFilter;
import org.cyvirix.lib.filter.gpu.blend.BlendColorFilter;
import org.cyvirix.lib.filter.gpu.blend.BlendDarkenFilter;
import org.cyvirix.lib.filter.gpu.blend.BlendDifferenceFilter;
import org.cyvirix.lib.filter.gpu.blend.BlendDissolveFilter;
import org.cyvirix.lib.filter.gpu.blend.BlendDivideFilter;
import org.cyvirix.lib.filter.gpu.blend.BlendExclusionFilter;
import org.cyvirix.lib.filter.gpu.blend.BlendHardLightFilter;
import org.cyvirix.lib.filter.gpu.blend.BlendHueFilter;
import org.cyvirix.lib.filter.gpu.blend.BlendLightenFilter;
import org.cyvirix.lib.filter.gpu.blend.BlendLinearBurnFilter;
import org.cyvirix.lib.filter.gpu.blend.BlendLuminosityFilter;
import org.cyvirix.lib.filter.gpu.blend.BlendMultiplyFilter;
import org.cyvirix.lib.filter.gpu.blend.BlendNormalFilter;
import org.cyvirix.lib.filter.gpu.blend.BlendOverlayFilter;
import org.cyvirix.lib.filter.gpu.blend.BlendSaturationFilter;
import org.cyvirix.lib.filter.gpu.blend.BlendScreenFilter;
import org.cyvirix.lib.filter.gpu.blend.BlendSoftLightFilter;
import org.cyvirix.lib.filter.gpu.blend.BlendSourceOverFilter;
import org.cyvirix.lib.filter.gpu.blend.BlendSubtractFilter;
import org.cyvirix.lib.filter.gpu.blend.MapBlendFilter;
import org.cyvirix.lib.filter.gpu.blend.MapSelfBlendFilter;
import org.cyvirix.lib.filter.gpu.effect.AbaoFilter;
import org.cyvirix.lib.filter.gpu.effect.AlphaMapFilter;
import org.cyvirix.lib.filter.gpu.effect.ColorTintFilter;
import org.cyvirix.lib.filter.gpu.effect.EmbossFilter;
import org.cyvirix.lib.filter.gpu.effect.GlowFilter;
import org.cyvirix.lib.filter.gpu.effect.InvertFilter;
import org.cyvirix.lib.filter.gpu.effect.MonochromeFilter;
import org.cyvirix.lib.filter.gpu.effect.OpacityFilter;
import org.cyvirix.lib.filter.gpu.effect.PassthroughFilter;
import org.cyvirix.lib.filter.gpu.effect.PixelationFilter;
import org.cyvirix.lib.filter.gpu.effect.PosterizeFilter;
import org.cyvirix.lib.filter.gpu.effect.SepiaFilter;
import org.cyvirix.lib.filter.gpu.effect.SobelEdgeDetectionFilter;
import org.cyvirix.lib.filter.gpu.effect.ThreeByThreeConvolutionFilter;
import org.cyvirix.lib.filter.gpu.effect.ToneCurveFilter;
import org.cyvirix.lib.filter.gpu.effect.ToneCurveMapFilter;
import org.cyvirix.lib.filter.gpu.fade.FadeBeautifullyFilter;
import org.cyvirix.lib.filter.gpu.fade.FadeCoolHazeFilter;
import org.cyvirix.lib.filter.gpu.father.FilterGroup;
import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;
import org.cyvirix.lib.filter.gpu.film.Film18Filter;
import org.cyvirix.lib.filter.gpu.film.FilmBVolFilter;
import org.cyvirix.lib.filter.gpu.film.FilmCarinaFilter;
import org.cyvirix.lib.filter.gpu.film.FilmClassicBlueFilter;
import org.cyvirix.lib.filter.gpu.film.FilmCoolBreezeFilter;
import org.cyvirix.lib.filter.gpu.film.FilmCoolerFilter;
import org.cyvirix.lib.filter.gpu.film.FilmCp12Filter;
import org.cyvirix.lib.filter.gpu.film.FilmFreeSpiritFilter;
import org.cyvirix.lib.filter.gpu.film.FilmNightFate3Filter;
import org.cyvirix.lib.filter.gpu.film.FilmPaprikaFilter;
import org.cyvirix.lib.filter.gpu.film.FilmPremium31Filter;
import org.cyvirix.lib.filter.gpu.film.FilmRendezvousFilter;
import org.cyvirix.lib.filter.gpu.food.FoodCaliFilter;
import org.cyvirix.lib.filter.gpu.food.FoodIceFilter;
import org.cyvirix.lib.filter.gpu.food.FoodToneCoolShadowsFilter;
import org.cyvirix.lib.filter.gpu.mix.FadeMixFilter;
import org.cyvirix.lib.filter.gpu.retro.Retro17Filter;
import org.cyvirix.lib.filter.gpu.retro.RetroChestnutBrownFilter;
import org.cyvirix.lib.filter.gpu.retro.RetroCVol8Filter;
import org.cyvirix.lib.filter.gpu.retro.RetroDelicateBrownFilter;
import org.cyvirix.lib.filter.gpu.retro.RetroPremiumFilter;
import org.cyvirix.lib.filter.gpu.retro.RetroVintageFilter;
import org.cyvirix.lib.filter.gpu.scene.SceneLowSatFilter;
import org.cyvirix.lib.filter.gpu.scene.ScenePresetFilter;
import org.cyvirix.lib.filter.gpu.season.AutumnGentleFilter;
import org.cyvirix.lib.filter.gpu.season.AutumnPremiumFilter;
import org.cyvirix.lib.filter.gpu.season.SpringBlossomFilter;
import org.cyvirix.lib.filter.gpu.season.SpringGloriousBabyFilter;
import org.cyvirix.lib.filter.gpu.season.SpringLightFilter;
import org.cyvirix.lib.filter.gpu.season.SummerDayFilter;
import org.cyvirix.lib.filter.gpu.season.SummerIndianFilter;
import org.cyvirix.lib.filter.gpu.season.WinterIcedFilter;
import org.cyvirix.lib.filter.gpu.season.WinterSnappyBabyFilter;
import org.cyvirix.lib.filter.gpu.season.WinterSoftBrownFilter;
import org.cyvirix.lib.filter.gpu.sweet.SweetPremiumFilter;
import org.cyvirix.lib.filter.gpu.sweet.SweetRomanceFilter;
import org.cyvirix.lib.filter.gpu.sweet.SweetRustyTintFilter;
import org.cyvirix.lib.filter.gpu.sweet.SweetSoCoolFilter;
import org.cyvirix.lib.filter.gpu.tone.ColorBalanceFilter;
import org.cyvirix.lib.filter.gpu.tone.HaloFilter;
import org.cyvirix.lib.filter.gpu.util.FilterValues;
import org.cyvirix.lib.filter.gpu.vignette.DatVignetteFilter;
import org.cyvirix.lib.filter.gpu.vignette.VignetteBlurFilter;
import org.cyvirix.lib.filter.gpu.vignette.VignetteColorFilter;
import org.cyvirix.lib.filter.gpu.vignette.VignetteColorInvertFilter;
import org.cyvirix.lib.filter.gpu.vignette.VignetteContrastFilter;
import org.cyvirix.lib.filter.gpu.vignette.VignetteExposureFilter;
import org.cyvirix.lib.filter.gpu.vignette.VignetteFadeFilter;
import org.cyvirix.lib.filter.gpu.vignette.VignetteFilter;
import org.cyvirix.lib.filter.gpu.vignette.VignetteGammaFilter;
import org.cyvirix.lib.filter.gpu.vignette.VignetteGrayscaleFilter;
import org.cyvirix.lib.filter.gpu.vignette.VignetteHueFilter;
import org.cyvirix.lib.filter.gpu.vignette.VignetteMapBlendFilter;
import org.cyvirix.lib.filter.gpu.vignette.VignetteMapFilter;
import org.cyvirix.lib.filter.gpu.vignette.VignetteSharpnessFilter;

/**
 * Has no fields and only one static method, so it is used without an instance and keeps no state
 * between calls. Every filter it hands back comes from the constructors and loader calls made
 * during that one call.
 */
public class GPUFilterFactory {

    /**
     * Returns either a single filter or a FilterGroup, so callers cannot count on getting a group.
     * For example, F1 returns the loadAcv result itself, while OLD_T7AM wraps the same kind of
     * result in a one-element FilterGroup. The context is only needed by cases that read assets,
     * either through FilterResourceLoader or directly through getAssets(). Cases such as NOFILTER,
     * SOFTLIGHT or SEASON_SUMMER_INDIAN never touch it.
     */
    public static GPUImageFilter createFilter(final Context context, final GPUFilterType type) {
        // Default centre shared by every vignette-style filter in a case unless the case changes
        // it. AMARO, BWRetro and similar cases overwrite x and y on this same object before
        // passing it on. MAYFAIR and CLARENDON assign a new PointF between filters, so the point
        // already handed to an earlier filter is not altered by the next assignment. Every x and y
        // written in this method lies between 0 and 1.
        PointF centerPoint = new PointF();
        centerPoint.x = 0.5f;
        centerPoint.y = 0.5f;
        // Shadow, midtone and highlight arrays for ColorBalanceFilter, all zero at the start of
        // each call. Cases write only the entries they need, and any entry left untouched stays 0.
        // For example, RETRO_C_VOL_13 sets only the midtones, to (0.10, -0.215, -0.26), and so
        // passes all-zero shadows and highlights. Because the arrays are created per call, values
        // written for one type never reach a later call for another.
        float[] vec3Shadows = new float[]{0, 0, 0};
        float[] vec3Middtones = new float[]{0, 0, 0};
        float[] vec3Highlights = new float[]{0, 0, 0};
        // Collects the steps of a multi-filter case in the order they are added, and that list is
        // what FilterGroup receives. Cases that return a single filter leave it empty.
        // COM_FILTER_GROUP builds its own separate list and does not use this one.
        final List<GPUImageFilter> filters = new LinkedList<GPUImageFilter>();
        // Switching on a null type throws a NullPointerException before any case runs. F51
        // breaks out of the switch instead of returning, so it reaches the final return below.
        switch (type) {

//			测试 //
            case TEST:
                // Wraps a single tone-curve map, read from a JPEG under filter/test, in a
                // one-element group. The map class is passed so the loader builds a
                // ToneCurveMapFilter around the image.
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/test/Fotor_yj.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            // Returns a PassthroughFilter directly with no group and no asset access. It is the
            // only case whose result needs nothing from the context.
            case NOFILTER:
                return new PassthroughFilter();
//			曲线滤镜  	-> 		7AM 1974 Absinth BA D 皇家蓝 烟熏 Toaster
            case OLD_T7AM:
                // Each OLD_ curve case here loads exactly one .acv curve asset and wraps it in a
                // one-element FilterGroup. F1 to F50 further down, by contrast, return the loaded
                // filter unwrapped.
                filters.add(FilterResourceLoader.loadAcv(context, "filter/curves/acv/7AM.acv"));
                return new FilterGroup(filters);
            case OLD_Y1974:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/curves/acv/1974.acv"));
                return new FilterGroup(filters);
            case OLD_ABSINTH:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/curves/acv/Absinth.acv"));
                return new FilterGroup(filters);
            case OLD_BUENOS_AIRES:
                // The asset name contains a space, as does the Royal Blue one below, and the
                // literal is passed unchanged. Renaming the file therefore means editing this
                // string.
                filters.add(FilterResourceLoader.loadAcv(context, "filter/curves/acv/Buenos Aires.acv"));
                return new FilterGroup(filters);
            case OLD_DENIM:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/curves/acv/Denim.acv"));
                return new FilterGroup(filters);
            case OLD_ROYAL_BLUE:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/curves/acv/Royal Blue.acv"));
                return new FilterGroup(filters);
            case OLD_SMOKY:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/curves/acv/Smoky.acv"));
                return new FilterGroup(filters);
            case OLD_TOASTER:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/curves/acv/Toaster.acv"));
                return new FilterGroup(filters);

//			 Bokeh
            case OLD_BK1:
                // OLD_BK1 to OLD_BK7 each screen-blend one bokeh JPEG over the input through
                // loadOverlayFilter; only the image number changes between them. Screen blending
                // can only lighten, so these cases brighten wherever the overlay is bright.
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendScreenFilter.class, "filter/bokeh/bokeh1.jpg"));
                return new FilterGroup(filters);
            case OLD_BK2:
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendScreenFilter.class, "filter/bokeh/bokeh2.jpg"));
                return new FilterGroup(filters);
            case OLD_BK3:
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendScreenFilter.class, "filter/bokeh/bokeh3.jpg"));
                return new FilterGroup(filters);
            case OLD_BK4:
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendScreenFilter.class, "filter/bokeh/bokeh4.jpg"));
                return new FilterGroup(filters);
            case OLD_BK5:
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendScreenFilter.class, "filter/bokeh/bokeh5.jpg"));
                return new FilterGroup(filters);
            case OLD_BK6:
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendScreenFilter.class, "filter/bokeh/bokeh6.jpg"));
                return new FilterGroup(filters);
            case OLD_BK7:
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendScreenFilter.class, "filter/bokeh/bokeh7.jpg"));
                return new FilterGroup(filters);
            case OLD_BK8:
                // OLD_BK8 alone uses BlendMultiplyFilter for its bokeh image. Multiply can only
                // darken, so its overlay acts in the opposite direction from the seven
                // screen-blended ones above.
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendMultiplyFilter.class, "filter/bokeh/bokeh8.jpg"));
                return new FilterGroup(filters);

//			素描
            case OLD_SKETCH:
                // SaturationFilter(0) is listed first, ahead of the multiply-blended paper and the
                // screen-blended pencil textures. In list order, the grey conversion applies to
                // the input before either texture is added, not to the textures themselves.
                filters.add(new SaturationFilter(0));
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendMultiplyFilter.class, "filter/art/paper.jpg"));
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendScreenFilter.class, "filter/art/pencil.jpg"));
                return new FilterGroup(filters);
            // Same three-step shape as OLD_SKETCH, but the blend roles are swapped. Pencil is
            // multiplied here and the old paper image is screened, where OLD_SKETCH multiplies
            // paper and screens pencil.
            case OLD_CLASSICSKETCH:
                filters.add(new SaturationFilter(0));
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendMultiplyFilter.class, "filter/art/pencil.jpg"));
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendScreenFilter.class, "filter/art/oldpaper.jpg"));
                return new FilterGroup(filters);
            // Both overlays are screen-blended, so this sketch variant only lightens after the
            // grey step. The colour in the result can come only from the colorpencil texture,
            // since the input has already lost its saturation.
            case OLD_COLORSKETCH:
                filters.add(new SaturationFilter(0));
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendScreenFilter.class, "filter/art/pencil.jpg"));
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendScreenFilter.class, "filter/art/colorpencil.jpg"));
                return new FilterGroup(filters);

            // Unlike the sketch cases, no desaturation step is added, so the input keeps its
            // colour. The blot image is screened and then the kraft image is multiplied on top.
            case OLD_KRAFT:
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendScreenFilter.class, "filter/art/blot.jpg"));
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendMultiplyFilter.class, "filter/art/kraft.jpg"));
                return new FilterGroup(filters);

            // Two overlays with no grey step: a screened spot texture followed by a multiplied
            // paper texture. OLD_OLDMOVIE below uses the same pattern with its own images, plus a
            // leading SaturationFilter(0).
            case OLD_OLDPHOTO:
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendScreenFilter.class, "filter/art/spot.jpg"));
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendMultiplyFilter.class, "filter/art/oldpaper2.jpg"));
                return new FilterGroup(filters);
            case OLD_OLDMOVIE:
                // Desaturates first and then adds movie spots by screen and an old-movie frame by
                // multiply. This mirrors OLD_OLDPHOTO except for the grey step and the asset
                // names.
                filters.add(new SaturationFilter(0));
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendScreenFilter.class, "filter/art/moviespot.jpg"));
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendMultiplyFilter.class, "filter/art/oldmovie.jpg"));
                return new FilterGroup(filters);

//			镜头效果 //
            case OLD_Y1974_SHOT:
                // Each _SHOT case multiplies one PNG from filter/lens over the input and wraps it
                // in a one-element group. Only the image path differs between them; OLD_DENIM_SHOT
                // and OLD_DENIM2_SHOT use two separate denim images.
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendMultiplyFilter.class, "filter/lens/1974.png"));
                return new FilterGroup(filters);

            case OLD_ABSINTH_SHOT:
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendMultiplyFilter.class, "filter/lens/absinth02.png"));
                return new FilterGroup(filters);
            case OLD_BUENOS_AIRES_SHOT:
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendMultiplyFilter.class, "filter/lens/buenos_aires.png"));
                return new FilterGroup(filters);
            case OLD_DENIM_SHOT:
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendMultiplyFilter.class, "filter/lens/denim.png"));
                return new FilterGroup(filters);
            case OLD_DENIM2_SHOT:
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendMultiplyFilter.class, "filter/lens/denim02.png"));
                return new FilterGroup(filters);
            case OLD_ROYAL_BLUE_SHOT:
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendMultiplyFilter.class, "filter/lens/royalblue.png"));
                return new FilterGroup(filters);
            case OLD_SMOKY_SHOT:
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendMultiplyFilter.class, "filter/lens/smoky.png"));
                return new FilterGroup(filters);
            case OLD_TOASTER_SHOT:
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendMultiplyFilter.class, "filter/lens/toaster.png"));
                return new FilterGroup(filters);
            // F1 to F50 return the loadAcv result itself, unwrapped, and the asset number equals
            // the constant's number. F1 loads a1.acv, F25 loads a25.acv, and F50 loads a50.acv.
            case F1:
                return FilterResourceLoader.loadAcv(context, "filter/a1.acv");

            case F2:
                return FilterResourceLoader.loadAcv(context, "filter/a2.acv");
            case F3:
                return FilterResourceLoader.loadAcv(context, "filter/a3.acv");
            case F4:
                return FilterResourceLoader.loadAcv(context, "filter/a4.acv");
            case F5:
                return FilterResourceLoader.loadAcv(context, "filter/a5.acv");
            case F6:
                return FilterResourceLoader.loadAcv(context, "filter/a6.acv");
            case F7:
                return FilterResourceLoader.loadAcv(context, "filter/a7.acv");
            case F8:
                return FilterResourceLoader.loadAcv(context, "filter/a8.acv");
            case F9:
                return FilterResourceLoader.loadAcv(context, "filter/a9.acv");
            case F10:
                return FilterResourceLoader.loadAcv(context, "filter/a10.acv");
            case F11:
                return FilterResourceLoader.loadAcv(context, "filter/a11.acv");
            case F12:
                return FilterResourceLoader.loadAcv(context, "filter/a12.acv");
            case F13:
                return FilterResourceLoader.loadAcv(context, "filter/a13.acv");
            case F14:
                return FilterResourceLoader.loadAcv(context, "filter/a14.acv");
            case F15:
                return FilterResourceLoader.loadAcv(context, "filter/a15.acv");
            case F16:
                return FilterResourceLoader.loadAcv(context, "filter/a16.acv");
            case F17:
                return FilterResourceLoader.loadAcv(context, "filter/a17.acv");
            case F18:
                return FilterResourceLoader.loadAcv(context, "filter/a18.acv");
            case F19:
                return FilterResourceLoader.loadAcv(context, "filter/a19.acv");
            case F20:
                return FilterResourceLoader.loadAcv(context, "filter/a20.acv");
            case F21:
                return FilterResourceLoader.loadAcv(context, "filter/a21.acv");
            case F22:
                return FilterResourceLoader.loadAcv(context, "filter/a22.acv");
            case F23:
                return FilterResourceLoader.loadAcv(context, "filter/a23.acv");
            case F24:
                return FilterResourceLoader.loadAcv(context, "filter/a24.acv");
            case F25:
                return FilterResourceLoader.loadAcv(context, "filter/a25.acv");
            case F26:
                return FilterResourceLoader.loadAcv(context, "filter/a26.acv");
            case F27:
                return FilterResourceLoader.loadAcv(context, "filter/a27.acv");
            case F28:
                return FilterResourceLoader.loadAcv(context, "filter/a28.acv");
            case F29:
                return FilterResourceLoader.loadAcv(context, "filter/a29.acv");
            case F30:
                return FilterResourceLoader.loadAcv(context, "filter/a30.acv");
            case F31:
                return FilterResourceLoader.loadAcv(context, "filter/a31.acv");
            case F32:
                return FilterResourceLoader.loadAcv(context, "filter/a32.acv");
            case F33:
                return FilterResourceLoader.loadAcv(context, "filter/a33.acv");
            case F34:
                return FilterResourceLoader.loadAcv(context, "filter/a34.acv");
            case F35:
                return FilterResourceLoader.loadAcv(context, "filter/a35.acv");
            case F36:
                return FilterResourceLoader.loadAcv(context, "filter/a36.acv");
            case F37:
                return FilterResourceLoader.loadAcv(context, "filter/a37.acv");
            case F38:
                return FilterResourceLoader.loadAcv(context, "filter/a38.acv");
            case F39:
                return FilterResourceLoader.loadAcv(context, "filter/a39.acv");
            case F40:
                return FilterResourceLoader.loadAcv(context, "filter/a40.acv");
            case F41:
                return FilterResourceLoader.loadAcv(context, "filter/a41.acv");
            case F42:
                return FilterResourceLoader.loadAcv(context, "filter/a42.acv");
            case F43:
                return FilterResourceLoader.loadAcv(context, "filter/a43.acv");
            case F44:
                return FilterResourceLoader.loadAcv(context, "filter/a44.acv");
            case F45:
                return FilterResourceLoader.loadAcv(context, "filter/a45.acv");
            case F46:
                return FilterResourceLoader.loadAcv(context, "filter/a46.acv");
            case F47:
                return FilterResourceLoader.loadAcv(context, "filter/a47.acv");
            case F48:
                return FilterResourceLoader.loadAcv(context, "filter/a48.acv");
            case F49:
                return FilterResourceLoader.loadAcv(context, "filter/a49.acv");
            case F50:
                return FilterResourceLoader.loadAcv(context, "filter/a50.acv");
            // F51 adds nothing and falls through to the final return.
            case F51:
                break;
            // F52 to F94 return loadDat results directly. The asset number is the constant's
            // number minus 50: F52 loads d2.dat, F70 loads d20.dat, and F94 loads d44.dat.
            case F52:
                return FilterResourceLoader.loadDat(context, "filter/d2.dat");
            case F53:
                return FilterResourceLoader.loadDat(context, "filter/d3.dat");
            case F54:
                return FilterResourceLoader.loadDat(context, "filter/d4.dat");
            case F55:
                return FilterResourceLoader.loadDat(context, "filter/d5.dat");
            case F56:
                return FilterResourceLoader.loadDat(context, "filter/d6.dat");
            case F57:
                return FilterResourceLoader.loadDat(context, "filter/d7.dat");
            case F58:
                return FilterResourceLoader.loadDat(context, "filter/d8.dat");
            case F59:
                return FilterResourceLoader.loadDat(context, "filter/d9.dat");
            case F60:
                return FilterResourceLoader.loadDat(context, "filter/d10.dat");
            case F61:
                return FilterResourceLoader.loadDat(context, "filter/d11.dat");
            case F62:
                return FilterResourceLoader.loadDat(context, "filter/d12.dat");
            case F63:
                return FilterResourceLoader.loadDat(context, "filter/d13.dat");
            case F64:
                return FilterResourceLoader.loadDat(context, "filter/d14.dat");
            case F65:
                return FilterResourceLoader.loadDat(context, "filter/d15.dat");
            case F66:
                return FilterResourceLoader.loadDat(context, "filter/d16.dat");
            case F67:
                return FilterResourceLoader.loadDat(context, "filter/d17.dat");
            case F68:
                return FilterResourceLoader.loadDat(context, "filter/d18.dat");
            case F69:
                return FilterResourceLoader.loadDat(context, "filter/d19.dat");
            case F70:
                return FilterResourceLoader.loadDat(context, "filter/d20.dat");
            case F71:
                return FilterResourceLoader.loadDat(context, "filter/d21.dat");
            case F72:
                return FilterResourceLoader.loadDat(context, "filter/d22.dat");
            case F73:
                return FilterResourceLoader.loadDat(context, "filter/d23.dat");
            case F74:
                return FilterResourceLoader.loadDat(context, "filter/d24.dat");
            case F75:
                return FilterResourceLoader.loadDat(context, "filter/d25.dat");
            case F76:
                return FilterResourceLoader.loadDat(context, "filter/d26.dat");
            case F77:
                return FilterResourceLoader.loadDat(context, "filter/d27.dat");
            case F78:
                return FilterResourceLoader.loadDat(context, "filter/d28.dat");
            case F79:
                return FilterResourceLoader.loadDat(context, "filter/d29.dat");
            case F80:
                return FilterResourceLoader.loadDat(context, "filter/d30.dat");
            case F81:
                return FilterResourceLoader.loadDat(context, "filter/d31.dat");
            case F82:
                return FilterResourceLoader.loadDat(context, "filter/d32.dat");
            case F83:
                return FilterResourceLoader.loadDat(context, "filter/d33.dat");
            case F84:
                return FilterResourceLoader.loadDat(context, "filter/d34.dat");
            case F85:
                return FilterResourceLoader.loadDat(context, "filter/d35.dat");
            case F86:
                return FilterResourceLoader.loadDat(context, "filter/d36.dat");
            case F87:
                return FilterResourceLoader.loadDat(context, "filter/d37.dat");
            case F88:
                return FilterResourceLoader.loadDat(context, "filter/d38.dat");
            case F89:
                return FilterResourceLoader.loadDat(context, "filter/d39.dat");
            case F90:
                return FilterResourceLoader.loadDat(context, "filter/d40.dat");
            case F91:
                return FilterResourceLoader.loadDat(context, "filter/d41.dat");
            case F92:
                return FilterResourceLoader.loadDat(context, "filter/d42.dat");
            case F93:
                return FilterResourceLoader.loadDat(context, "filter/d43.dat");
            case F94:
                return FilterResourceLoader.loadDat(context, "filter/d44.dat");


//			dat 滤镜 //

            case DAT_BANBO:
                // The DAT_ cases return the loaded filter directly, except DAT_ZIRAN, DAT_LOMO,
                // DAT_HEIBAI and DAT_HUIYI. Those four combine a dat filter with other steps in a
                // FilterGroup.
                return FilterResourceLoader.loadDat(context, "filter/Dat/banbo.dat");
            case DAT_BETTERSKIN:
                return FilterResourceLoader.loadDat(context, "filter/Dat/better_skin.dat");
            case DAT_DEEPWHITE:
                return FilterResourceLoader.loadDat(context, "filter/Dat/deep_white.dat");
            case DAT_HDR:
                return FilterResourceLoader.loadDat(context, "filter/Dat/HDR.dat");
            case DAT_JDHDR:
                return FilterResourceLoader.loadDat(context, "filter/Dat/jingdianHDR.dat");
            case DAT_NATURALWHITE:
                return FilterResourceLoader.loadDat(context, "filter/Dat/natural_white.dat");
            case DAT_SKINSMOOTH:
                return FilterResourceLoader.loadDat(context, "filter/Dat/skin_smooth.dat");
            case DAT_SUNNY:
                return FilterResourceLoader.loadDat(context, "filter/Dat/sunny.dat");
            case DAT_SWEETY:
                return FilterResourceLoader.loadDat(context, "filter/Dat/sweety.dat");
            case DAT_ZIRAN:
                // Follows the dat filter with a SoftLightFilter built from three fixed numbers,
                // 0.002, -0.2 and 0.8. These differ from the no-argument SoftLightFilter that the
                // SOFTLIGHT case returns.
                filters.add(FilterResourceLoader.loadDat(context, "filter/Dat/zi_ran.dat"));
                filters.add(new SoftLightFilter(0.002f, -0.2f, 0.8f));
                return new FilterGroup(filters);

            case DAT_LANDIAOPATH:
                // The asset here is lake_path.dat, so the file name does not follow the constant's
                // name. DAT_LOMOPATH below loads lomo_path.dat as a plain filter, while DAT_LOMO
                // reuses that same file inside a vignette group.
                return FilterResourceLoader.loadDat(context, "filter/Dat/lake_path.dat");

            case DAT_LANDIAO:
                return FilterResourceLoader.loadDat(context, "filter/Dat/lan_diao.dat");

            case DAT_XIAOZHEN:
                return FilterResourceLoader.loadDat(context, "filter/Dat/xiao_zhen.dat");

            case DAT_LOMOPATH:
                return FilterResourceLoader.loadDat(context, "filter/Dat/lomo_path.dat");

            case DAT_LOMO:
                // Builds a three-step group around the default centre (0.5, 0.5): a
                // DatVignetteFilter fed lomo_path.dat with the values 0.2 and 0.75, a plain
                // VignetteFilter, and a second DatVignetteFilter fed lomo.dat with 0.3 and 0.75.
                // The variable is declared final inside the case, yet later cases could still see
                // its name because the whole switch shares one block scope.
                final DatVignetteFilter datVignetteFilter = new DatVignetteFilter(centerPoint, 0.2f, 0.75f);
                try {
                    // Opens the asset directly through the context instead of
                    // FilterResourceLoader. If opening or loading throws IOException, the catch
                    // only prints the stack trace; setup goes on, and the filter is added to the
                    // group without the loaded data.
                    datVignetteFilter.loadFromStream(context.getAssets().open("filter/Dat/lomo_path.dat"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The format string and the alpha flag are set after loading. Only this first
                // instance gets setAlphaEnabled(true); the second DatVignetteFilter below sets the
                // format alone.
                datVignetteFilter.setFormat("dat");
                datVignetteFilter.setAlphaEnabled(true);
                filters.add(datVignetteFilter);
                // Sits between the two dat vignettes, on the same centre object. It takes the
                // numbers 0, -0.2, 0.3 and 0.75, which the shared centre makes act around (0.5,
                // 0.5).
                filters.add(new VignetteFilter(centerPoint, 0, -0.2f, 0.3f, 0.75f));
                // Same construction as the first DatVignetteFilter, but with 0.3 in place of 0.2
                // and lomo.dat in place of lomo_path.dat. A failing open is handled the same way,
                // by printing and carrying on.
                final DatVignetteFilter datVignetteFilter2 = new DatVignetteFilter(centerPoint, 0.3f, 0.75f);
                try {
                    datVignetteFilter2.loadFromStream(context.getAssets().open("filter/Dat/lomo.dat"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                datVignetteFilter2.setFormat("dat");
                filters.add(datVignetteFilter2);
                return new FilterGroup(filters);

            case DAT_HEIBAI:
                // SaturationFilter(0) is listed after the dat filter. In list order, any colour
                // the dat step introduces is taken out again and the group ends grey.
                filters.add(FilterResourceLoader.loadDat(context, "filter/Dat/hei_bai.dat"));
                filters.add(new SaturationFilter(0));
                return new FilterGroup(filters);
            case DAT_WEIMEI:
                return FilterResourceLoader.loadDat(context, "filter/Dat/wei_mei.dat");
            case DAT_SHENLAN:
                return FilterResourceLoader.loadDat(context, "filter/Dat/shen_lan.dat");
            case DAT_QINGXIN:
                return FilterResourceLoader.loadDat(context, "filter/Dat/qing_xin.dat");
            case DAT_FENNEN:
                return FilterResourceLoader.loadDat(context, "filter/Dat/fen_nen.dat");
            case DAT_QIUSE:
                return FilterResourceLoader.loadDat(context, "filter/Dat/qiu_se.dat");
            case DAT_HUIYI:
                // Lowers contrast to 0.85 and saturation to 0.75, then adds a vignette on the
                // default centre. After that it loads hui_yi.dat twice, as two separate list
                // entries, so the dat mapping appears twice in a row in the group.
                filters.add(new ContrastFilter(0.85f));
                filters.add(new SaturationFilter(0.75f));
                filters.add(new VignetteFilter(centerPoint, -0.1f, -0.3f, 0.3f, 0.75f));
                filters.add(FilterResourceLoader.loadDat(context, "filter/Dat/hui_yi.dat"));
                filters.add(FilterResourceLoader.loadDat(context, "filter/Dat/hui_yi.dat"));
                return new FilterGroup(filters);

            case ABAO2:
                // ABAO2 builds its filter without any asset. ABAO just below instead reads
                // abao.png through loadMapFilter with AlphaMapFilter, and returns that filter
                // directly rather than in a group.
                return new AbaoFilter();

            //			alpha map blend
            case ABAO:
                return FilterResourceLoader.loadMapFilter(context, "filter/Dat/abao.png", AlphaMapFilter.class);

            case RIXI:
                // Applies the rixi.png alpha map and then lowers brightness by 0.1. This is the
                // grouped counterpart of ABAO, with one extra adjustment step.
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Dat/rixi.png", AlphaMapFilter.class));
                filters.add(new BrightnessFilter(-0.1f));
                return new FilterGroup(filters);

            case AMARO:
                // Moves the shared centre to (0.55, 0.45) before any filter takes it. The same
                // object then reaches both loadVignetteMap calls and the VignetteFilter, so all
                // three work around that point. Contrast 1.1 is added first and takes no centre.
                centerPoint.x = 0.55f;
                centerPoint.y = 0.45f;
                filters.add(new ContrastFilter(1.1f));
                // loadVignetteMap receives the asset path, the centre, two numbers and the filter
                // class to build. Here that class is VignetteMapFilter; the overlay map two steps
                // later uses VignetteMapBlendFilter with 0.3 in place of 0.2.
                filters.add(FilterResourceLoader.loadVignetteMap(context, "filter/Classic/Gloss/map.png", centerPoint, 0.2f, 0.75f, VignetteMapFilter.class));
                filters.add(new VignetteFilter(centerPoint, 0.f, -0.2f, 0.3f, 0.75f));
                filters.add(FilterResourceLoader.loadVignetteMap(context, "filter/Classic/Gloss/overlay_map.png", centerPoint, 0.3f, 0.75f, VignetteMapBlendFilter.class));
                return new FilterGroup(filters);
            case MAYFAIR:
                // The two map filters come first and take no centre, so the later changes to
                // centerPoint do not concern them. The gradient image becomes a tone-curve map,
                // and the overlay image becomes a MapSelfBlendFilter.
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Classic/Versa/colorGradient.png", ToneCurveMapFilter.class));
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Classic/Versa/colorOverlay.png", MapSelfBlendFilter.class));
                // The default PointF is moved to (0.3, 0.48) for the first vignette. Each
                // following vignette gets a new PointF, (0.6, 0.55) and then (0.53, 0.99), so
                // assigning them cannot change the point already handed to an earlier
                // VignetteFilter.
                centerPoint.x = 0.3f;
                centerPoint.y = 0.48f;
                filters.add(new VignetteFilter(centerPoint, 0.08f, 0, 0.1f, 0.25f));
                centerPoint = new PointF();
                centerPoint.x = 0.6f;
                centerPoint.y = 0.55f;
                filters.add(new VignetteFilter(centerPoint, 0.05f, 0, 0.1f, 0.2f));
                centerPoint = new PointF();
                centerPoint.x = 0.53f;
                centerPoint.y = 0.99f;
                filters.add(new VignetteFilter(centerPoint, 0.1f, 0, 0.1f, 0.25f));
                return new FilterGroup(filters);
            case RISE:
                // Same centre (0.55, 0.45) and contrast 1.1 as AMARO, but only one vignette map,
                // Listless/map.png. It is followed by a VignetteFilter taking 0.05 and -0.27 where
                // AMARO passes 0 and -0.2.
                centerPoint.x = 0.55f;
                centerPoint.y = 0.45f;
                filters.add(new ContrastFilter(1.1f));
                filters.add(FilterResourceLoader.loadVignetteMap(context, "filter/Classic/Listless/map.png", centerPoint, 0.2f, 0.75f, VignetteMapFilter.class));
                filters.add(new VignetteFilter(centerPoint, 0.05f, -0.27f, 0.3f, 0.75f));
                return new FilterGroup(filters);
            case HUDSON:
                // Moves the centre to (0.6, 0.65) for the single VignetteFilter at the end. The
                // contrast and tone-map steps before it do not use the point.
                centerPoint.x = 0.6f;
                centerPoint.y = 0.65f;
                filters.add(new ContrastFilter(1.1f));
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Classic/Icy/map.png", ToneCurveMapFilter.class));
                filters.add(new VignetteFilter(centerPoint, 0.09f, -0.2f, 0.3f, 0.8f));
                return new FilterGroup(filters);

            case VALENCIA:
                // Two maps from the Fade folder, a tone curve and a self-blended gradient,
                // followed by a small brightness lift of 0.02. No step here uses the centre point.
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Classic/Fade/map.png", ToneCurveMapFilter.class));
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Classic/Fade/gradient_map.png", MapSelfBlendFilter.class));
                filters.add(new BrightnessFilter(0.02f));
                return new FilterGroup(filters);
            case XPRO2:
                // Lists the vignette ahead of the tone-curve map, on the default centre (0.5,
                // 0.5). SUTRO below has the same two-step shape, with 0.12 and -0.2 where this
                // case passes 0.1 and -0.25.
                filters.add(new VignetteFilter(centerPoint, 0.1f, -0.25f, 0.3f, 0.75f));
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Film/Kuc100/map.png", ToneCurveMapFilter.class));
                return new FilterGroup(filters);
            case SIERRA:
                // Sandwiches a VignetteFilter between two maps from the Mild folder: a
                // self-blended soft light map before it and a tone-curve map after it. All three
                // steps use the default centre where a centre applies.
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Classic/Mild/soft_light.png", MapSelfBlendFilter.class));
                filters.add(new VignetteFilter(centerPoint, 0.1f, -0.25f, 0.3f, 0.75f));
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Classic/Mild/map.png", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case WILLOW:
                // Desaturates only after the contrast and vignette steps and before the willowMap
                // tone curve. The curve therefore receives a grey image, and the vignette works
                // around (0.55, 0.45).
                centerPoint.x = 0.55f;
                centerPoint.y = 0.45f;
                filters.add(new ContrastFilter(1.1f));
                filters.add(new VignetteFilter(centerPoint, 0.18f, -0.2f, 0.2f, 0.75f));
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/BW/Selium/willowMap.png", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case LOFI:
                // Tone-curves first, then adds a brightness vignette and a sharpness vignette on
                // the default centre. It ends with a self-blended vignette_map image from the same
                // Agx100 folder.
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Film/Agx100/map.png", ToneCurveMapFilter.class));
                filters.add(new VignetteFilter(centerPoint, 0.06f, -0.2f, 0.2f, 0.75f));
                filters.add(new VignetteSharpnessFilter(centerPoint, 0.3f, 0.0f, 0.3f, 0.75f));
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Film/Agx100/vignette_map.png", MapSelfBlendFilter.class));
                return new FilterGroup(filters);

            case EARLYBIRD:
                // Three tone-curve maps in a row (curves, overlay, blowout), then a 2D map through
                // MapSelfBlendFilter, then a vignette on the default centre. This is the longest
                // map-only chain among these cases.
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Vintage/Weson/curves_map.png", ToneCurveMapFilter.class));
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Vintage/Weson/overlay_map.png", ToneCurveMapFilter.class));
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Vintage/Weson/blowout_map.png", ToneCurveMapFilter.class));
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Vintage/Weson/map_2d.png", MapSelfBlendFilter.class));
                filters.add(new VignetteFilter(centerPoint, 0.12f, -0.3f, 0.2f, 0.75f));
                return new FilterGroup(filters);

            case SUTRO:
                // A vignette on the default centre followed by one tone-curve map from the Lethe
                // folder. It has the same shape as XPRO2, with different vignette numbers.
                filters.add(new VignetteFilter(centerPoint, 0.12f, -0.2f, 0.2f, 0.75f));
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Vintage/Lethe/map.png", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case TOASTER:
                // The vignette map and the VignetteFilter both take the default centre (0.5, 0.5),
                // since this case never moves it. A colour-shift tone curve from the same Vigour
                // folder comes last.
                filters.add(FilterResourceLoader.loadVignetteMap(context, "filter/Classic/Vigour/map.png", centerPoint, 0.3f, 0.75f, VignetteMapFilter.class));
                filters.add(new VignetteFilter(centerPoint, 0.16f, -0.2f, 0.2f, 0.75f));
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Classic/Vigour/color_shift_map.png", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case BRANNAN:
                // Three Drama maps are applied as tone curves in sequence (luma, blowout, map) and
                // then saturation is cut to 0.6. Saturation is the last entry in the list.
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Classic/Drama/luma_map.png", ToneCurveMapFilter.class));
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Classic/Drama/blowout_map.png", ToneCurveMapFilter.class));
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Classic/Drama/map.png", ToneCurveMapFilter.class));
                filters.add(new SaturationFilter(0.6f));
                return new FilterGroup(filters);

            case INKWELL:
                // Tone-curves and then desaturates. AUDREY further down builds exactly the same
                // two steps from the same Kopan map.
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/BW/Kopan/map.png", ToneCurveMapFilter.class));
                filters.add(new SaturationFilter(0.0f));
                return new FilterGroup(filters);

            case WALDEN:
                // WALDEN, HEFE, NASHVILLE, Y1977 and KELVIN each wrap a single tone-curve map in a
                // group. Only the folder under filter differs between them.
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Classic/Pale/map.png", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case HEFE:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Classic/Passion/map.png", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case NASHVILLE:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Classic/Pizazz/map.png", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case Y1977:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Era/1977/map.png", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case KELVIN:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Classic/Alone/map.png", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case Y1970:
                // Lowers saturation to 0.7, raises contrast to 1.1, adds a vignette on the default
                // centre and finishes with the 1970 tone map. Y1980 below reuses that same map
                // without the first three steps.
                filters.add(new SaturationFilter(0.7f));
                filters.add(new ContrastFilter(1.1f));
                filters.add(new VignetteFilter(centerPoint, 0.18f, -0.2f, 0.2f, 0.75f));
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Era/1970/map.png", ToneCurveMapFilter.class));
                return new FilterGroup(filters);


            case Y1975:
                // The constant names 1975, but the asset loaded is filter/Era/1974/1974.acv. It is
                // a curve file rather than a map image, wrapped in a one-element group.
                filters.add(FilterResourceLoader.loadAcv(context, "filter/Era/1974/1974.acv"));
                return new FilterGroup(filters);

            case Y1980:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Era/1970/map.png", ToneCurveMapFilter.class));
                return new FilterGroup(filters);


            case BWRetro:
                // Goes grey and lowers exposure by 0.5 before the centre moves. The three vignette
                // filters after that all take the one object set to (0.35, 0.35), and the BWRetro
                // curve comes last. VIVIEN further down builds the same steps with a different
                // .acv.
                filters.add(new SaturationFilter(0.0f));
                filters.add(new ExposureFilter(-0.5f));

                centerPoint.x = 0.35f;
                centerPoint.y = 0.35f;
                filters.add(new VignetteExposureFilter(centerPoint, 0.2f, -0.5f, 0.4f, 0.85f));
                filters.add(new VignetteContrastFilter(centerPoint, 0.7f, 1.2f, 0.2f, 0.75f));
                filters.add(new VignetteSharpnessFilter(centerPoint, 0.18f, -0.45f, 0.2f, 0.75f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/BW/BWRetro/BWRetro.acv"));
                return new FilterGroup(filters);

            case ASHBY:
                // The centre is set to (0.35, 0.35) before the only filter that takes it, the
                // VignetteFilter. Contrast 1.1 and saturation 0 surround that vignette, ahead of
                // the ashby tone map.
                centerPoint.x = 0.35f;
                centerPoint.y = 0.35f;
                filters.add(new ContrastFilter(1.1f));
                filters.add(new VignetteFilter(centerPoint, 0.18f, -0.2f, 0.2f, 0.75f));
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/BW/ashby/tonemap.png", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case BROOKLYN:
                // Unlike the neighbouring BW cases, BROOKLYN and HELENA add no
                // SaturationFilter(0), so their tone maps act on the colour input.
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/BW/brooklyn/curves.png", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case CHARMES:
                // CHARMES, DOGPATCH, GINGHAM, GINZA, MAVEN, MOON, SKYLINE, STINSON and VESPER all
                // follow this pattern: SaturationFilter(0) first, then one tone-curve map from
                // their own folder under filter/BW.
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/BW/charmes/map.png", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case CLARENDON:
                // Places three vignettes at (0.3, 0.18), (0.45, 0.55) and (0.83, 0.99). A new
                // PointF is assigned before the second and third, so each VignetteFilter gets its
                // own point. Desaturation and the Glacial1 map follow.
                centerPoint.x = 0.3f;
                centerPoint.y = 0.18f;
                filters.add(new VignetteFilter(centerPoint, 0.08f, 0, 0.1f, 0.25f));
                centerPoint = new PointF();
                centerPoint.x = 0.45f;
                centerPoint.y = 0.55f;
                filters.add(new VignetteFilter(centerPoint, 0.05f, 0, 0.1f, 0.2f));
                centerPoint = new PointF();
                centerPoint.x = 0.83f;
                centerPoint.y = 0.99f;
                filters.add(new VignetteFilter(centerPoint, 0.1f, 0, 0.1f, 0.25f));
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/BW/clarendon/Glacial1.png", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case DOGPATCH:
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/BW/dogpatch/curves1.png", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case GINGHAM:
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/BW/gingham/curves1.png", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case GINZA:
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/BW/ginza/curves1.png", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case HELENA:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/BW/helena/epic_1.png", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case MAVEN:
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/BW/maven/Lansdowne1.png", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case MOON:
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/BW/moon/curves1.png", ToneCurveMapFilter.class));
                return new FilterGroup(filters);


            case SKYLINE:
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/BW/skyline/curves.png", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case STINSON:
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/BW/stinson/curves.png", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case VESPER:
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/BW/vesper/map.png", ToneCurveMapFilter.class));
                return new FilterGroup(filters);


            case VSCO1:
                // VSCO1 to VSCO18 each load one JPEG from filter/Vintage/AS as a tone-curve map in
                // a group. VSCO4, VSCO5 and VSCO18 alone add SaturationFilter(0) before the map.
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Vintage/AS/A4.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case VSCO2:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Vintage/AS/A5.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case VSCO3:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Vintage/AS/A6.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case VSCO4:
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Vintage/AS/B1.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case VSCO5:
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Vintage/AS/B5.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case VSCO6:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Vintage/AS/C1.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case VSCO7:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Vintage/AS/F2.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case VSCO8:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Vintage/AS/G3.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case VSCO9:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Vintage/AS/HB1.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case VSCO10:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Vintage/AS/HB2.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case VSCO11:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Vintage/AS/M3.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case VSCO12:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Vintage/AS/M5.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case VSCO13:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Vintage/AS/P5.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);


            case VSCO14:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Vintage/AS/SE1.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);


            case VSCO15:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Vintage/AS/SE2.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);


            case VSCO16:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Vintage/AS/SE3.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);


            case VSCO17:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Vintage/AS/T1.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);


            case VSCO18:
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Vintage/AS/X1.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);


            case SOFTLIGHT:
                // These cases return one adjustment filter built with its no-argument constructor,
                // so its strength is whatever default that class sets. No asset is read and no
                // group is made.
                return new SoftLightFilter();
            case GSBLUR:
                return new GaussianBlurFilter();
            case CONTRAST:
                return new ContrastFilter();
            case GAMMA:
                return new GammaFilter();
            case BRIGHTNESS:
                return new BrightnessFilter();
            case SHARPEN:
                return new SharpenFilter();
            case SATURATION:
                return new SaturationFilter();
            case EXPOSURE:
                return new ExposureFilter();
            case WHITE_BALANCE:
                return new WhiteBalanceFilter();

            case VIGNETTE:
                // Uses a three-element colour array of zeros and the default centre, with the
                // values 0.3 and 0.75. The same numbers appear in several vignette cases below.
                return new VignetteColorFilter(new float[]{0f, 0, 0}, centerPoint, 0.3f, 0.75f);
            case TONE_CURVE_MAP:
                // Returns whatever loadBlendFilter builds for ToneCurveMapFilter, unwrapped. The
                // BLEND_ cases further down call the same loader with other classes.
                return FilterResourceLoader.loadBlendFilter(context, ToneCurveMapFilter.class);

            case MAPSELFBLEND:
                return new MapSelfBlendFilter();
            case MAPBLEND:
                return new MapBlendFilter();
            case INVERT:
                return new InvertFilter();
            case PIXELATION:
                return new PixelationFilter();
            case HUE:
                return new HueFilter();
            case SEPIA:
                return new SepiaFilter();
            case SOBEL_EDGE_DETECTION:
                return new SobelEdgeDetectionFilter();
            case THREE_X_THREE_CONVOLUTION:
                // The kernel weights are the standard Sobel horizontal-gradient kernel. They sum
                // to zero, so a flat region gives 0. For example, a uniform value v gives
                // v·(-1+0+1-2+0+2-1+0+1) = 0, and only left-to-right changes produce a response.
                // The variable name stays visible to later cases because the switch is one block.
                ThreeByThreeConvolutionFilter convolutionFilter = new ThreeByThreeConvolutionFilter();
                convolutionFilter.setKernel(new float[]{
                        -1.0f, 0.0f, 1.0f,
                        -2.0f, 0.0f, 2.0f,
                        -1.0f, 0.0f, 1.0f});
                return convolutionFilter;
            case EMBOSS:
                return new EmbossFilter();
            case POSTERIZE:
                return new PosterizeFilter();
            case COM_FILTER_GROUP:
                // Builds its own list instead of using filters. It stacks five identical
                // GaussianBlurFilter passes, each at 1/512 ≈ 0.00195, so the blur is repeated five
                // times and not widened in a single pass.
                final List<GPUImageFilter> filterGroup = new LinkedList<GPUImageFilter>();
                filterGroup.add(new GaussianBlurFilter(1.0f / 512));
                filterGroup.add(new GaussianBlurFilter(1.0f / 512));
                filterGroup.add(new GaussianBlurFilter(1.0f / 512));
                filterGroup.add(new GaussianBlurFilter(1.0f / 512));
                filterGroup.add(new GaussianBlurFilter(1.0f / 512));
                return new FilterGroup(filterGroup);
            case HIGHLIGHT_SHADOW:
                // Passes 0.0 and 1.0. The MONOCHROME, OPACITY and RGB cases below likewise pass
                // fixed values, such as an intensity of 1.0, a four-component colour, full
                // opacity, and 1.0 on all three RGB factors.
                return new HighlightShadowFilter(0.0f, 1.0f);
            case MONOCHROME:
                return new MonochromeFilter(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.f});
            case OPACITY:
                return new OpacityFilter(1.0f);
            case RGB:
                return new RgbFilter(1.f, 1.f, 1.f);
            case TONE_CURVE:
                return new ToneCurveFilter();

            case VIGNETTE_BRIGHTNESS:

                // The VIGNETTE_ cases from here on all use the default centre (0.5, 0.5), since
                // none of them assigns it. Each passes two effect numbers and then two further
                // numbers, mostly 0.2 and 0.75; VIGNETTE_HUE uses 0.3.
                return new VignetteFilter(centerPoint, 0.12f, -0.3f, 0.2f, 0.75f);
            case VIGNETTE_COLORINVERT:
                return new VignetteColorInvertFilter(centerPoint, 0.0f, 1.0f, 0.2f, 0.75f);
            case VIGNETTE_CONTRAST:
                return new VignetteContrastFilter(centerPoint, 0.9f, 1.5f, 0.2f, 0.75f);
            case VIGNETTE_EXPOSURE:
                return new VignetteExposureFilter(centerPoint, 0.2f, -0.5f, 0.2f, 0.75f);
            case VIGNETTE_GAMMA:
                return new VignetteGammaFilter(centerPoint, 0.9f, 1.5f, 0.2f, 0.75f);
            case VIGNETTE_GSBLUR:
                // The second number is 0.5/192 ≈ 0.0026. The division happens in float at compile
                // time, so the constructor receives the quotient, not the pair.
                return new VignetteBlurFilter(centerPoint, 0.0f, 0.5f / 192, 0.2f, 0.75f);
            case VIGNETTE_GRAYSCALE:
                return new VignetteGrayscaleFilter(centerPoint, 1.2f, 0.0f, 0.2f, 0.75f);
            case VIGNETTE_HUE:
                return new VignetteHueFilter(centerPoint, 0.0f, 60.0f, 0.3f, 0.75f);

            case VIGNETTE_MAPSELFBLEND:
                // VIGNETTE_MAPSELFBLEND and VIGNETTE_TONECURVEMAP call loadVignetteMap with the
                // same arguments and differ only in the class passed. Each returns the loader's
                // result directly.
                return FilterResourceLoader.loadVignetteMap(context, "", centerPoint, 0.2f, 0.75f, VignetteMapBlendFilter.class);

            case VIGNETTE_SHARPNESS:
                return new VignetteSharpnessFilter(centerPoint, 0.3f, -0.7f, 0.2f, 0.75f);
            case VIGNETTE_TONECURVEMAP:
                return FilterResourceLoader.loadVignetteMap(context, "", centerPoint, 0.2f, 0.75f, VignetteMapFilter.class);

            case BLEND_DIFFERENCE:
                // Each BLEND_ case hands only a blend class to loadBlendFilter and returns that
                // result unwrapped. Adding a new blend mode means adding a case here along with
                // its import.
                return FilterResourceLoader.loadBlendFilter(context, BlendDifferenceFilter.class);
            case BLEND_SOURCE_OVER:
                return FilterResourceLoader.loadBlendFilter(context, BlendSourceOverFilter.class);
            case BLEND_COLOR_BURN:
                return FilterResourceLoader.loadBlendFilter(context, BlendColorBurnFilter.class);
            case BLEND_COLOR_DODGE:
                return FilterResourceLoader.loadBlendFilter(context, BlendColorDodgeFilter.class);
            case BLEND_DARKEN:
                return FilterResourceLoader.loadBlendFilter(context, BlendDarkenFilter.class);
            case BLEND_DISSOLVE:
                return FilterResourceLoader.loadBlendFilter(context, BlendDissolveFilter.class);
            case BLEND_EXCLUSION:
                return FilterResourceLoader.loadBlendFilter(context, BlendExclusionFilter.class);
            case BLEND_HARD_LIGHT:
                return FilterResourceLoader.loadBlendFilter(context, BlendHardLightFilter.class);
            case BLEND_LIGHTEN:
                return FilterResourceLoader.loadBlendFilter(context, BlendLightenFilter.class);
            case BLEND_ADD:
                return FilterResourceLoader.loadBlendFilter(context, BlendAddFilter.class);
            case BLEND_DIVIDE:
                return FilterResourceLoader.loadBlendFilter(context, BlendDivideFilter.class);
            case BLEND_MULTIPLY:
                return FilterResourceLoader.loadBlendFilter(context, BlendMultiplyFilter.class);
            case BLEND_OVERLAY:
                return FilterResourceLoader.loadBlendFilter(context, BlendOverlayFilter.class);
            case BLEND_SCREEN:
                return FilterResourceLoader.loadBlendFilter(context, BlendScreenFilter.class);
            case BLEND_COLOR:
                return FilterResourceLoader.loadBlendFilter(context, BlendColorFilter.class);
            case BLEND_HUE:
                return FilterResourceLoader.loadBlendFilter(context, BlendHueFilter.class);
            case BLEND_SATURATION:
                return FilterResourceLoader.loadBlendFilter(context, BlendSaturationFilter.class);
            case BLEND_LUMINOSITY:
                return FilterResourceLoader.loadBlendFilter(context, BlendLuminosityFilter.class);
            case BLEND_LINEAR_BURN:
                return FilterResourceLoader.loadBlendFilter(context, BlendLinearBurnFilter.class);
            case BLEND_SOFT_LIGHT:
                return FilterResourceLoader.loadBlendFilter(context, BlendSoftLightFilter.class);
            case BLEND_SUBTRACT:
                return FilterResourceLoader.loadBlendFilter(context, BlendSubtractFilter.class);
            case BLEND_CHROMA_KEY:
                return FilterResourceLoader.loadBlendFilter(context, BlendChromaKeyFilter.class);

            case BLEND_NORMAL:
                return FilterResourceLoader.loadBlendFilter(context, BlendNormalFilter.class);


            case SCENE_MS:
                // Seven fixed-value steps: brightness, saturation, contrast, sharpen, white
                // balance at 5270.1147, highlight/shadow and vignette fade. The long decimals are
                // passed exactly as written.
                filters.add(new BrightnessFilter(0.05f));
                filters.add(new SaturationFilter(1.1582757f));
                filters.add(new ContrastFilter(1.4586205f));
                filters.add(new SharpenFilter(0.4229886f));
                filters.add(new WhiteBalanceFilter(5270.1147f));
                filters.add(new HighlightShadowFilter(0.37659633f, 0.6542146f));
                filters.add(new VignetteFadeFilter(1.0161124f));
                return new FilterGroup(filters);

            case SCENE_SN:
                // SCENE_SN and SCENE_NG keep six of SCENE_MS's steps and drop the vignette fade.
                // SCENE_RL, SCENE_SGD and SCENE_FJ drop the highlight/shadow step as well, leaving
                // five adjustments.
                filters.add(new BrightnessFilter(0.059866f));
                filters.add(new SaturationFilter(1.1310344f));
                filters.add(new ContrastFilter(1.1677182f));
                filters.add(new SharpenFilter(0.5f));
                filters.add(new WhiteBalanceFilter(6504.31f));
                filters.add(new HighlightShadowFilter(0.2095685f, 0.8061302f));
                return new FilterGroup(filters);

            case SCENE_NG:
                filters.add(new BrightnessFilter(0.1591954f));
                filters.add(new SaturationFilter(1.379885f));
                filters.add(new ContrastFilter(1.265517f));
                filters.add(new SharpenFilter(0.5287356f));
                filters.add(new WhiteBalanceFilter(5133.6206f));
                filters.add(new HighlightShadowFilter(0.26747108f, 0.643678f));
                return new FilterGroup(filters);
            case SCENE_RL:
                filters.add(new BrightnessFilter(0.0655174f));
                filters.add(new SaturationFilter(1.7224138f));
                filters.add(new ContrastFilter(1.2310346f));
                filters.add(new SharpenFilter(0.2804598f));
                filters.add(new WhiteBalanceFilter(6778.736f));
                return new FilterGroup(filters);
            case SCENE_SGD:
                filters.add(new BrightnessFilter(0.020115f));
                filters.add(new SaturationFilter(1.2752872f));
                filters.add(new ContrastFilter(1.1448278f));
                filters.add(new SharpenFilter(0.5632186f));
                filters.add(new WhiteBalanceFilter(5321.839f));
                return new FilterGroup(filters);
            case SCENE_FJ:
                filters.add(new BrightnessFilter(0.066f));
                filters.add(new SaturationFilter(1.411f));
                filters.add(new ContrastFilter(1.231f));
                filters.add(new SharpenFilter(0.28f));
                filters.add(new WhiteBalanceFilter(4500.0f));
                return new FilterGroup(filters);
            case LEMO_JD:
                // The LEMO_ cases share one seven-step shape: brightness, saturation, contrast,
                // sharpen, white balance, vignette fade, and then an RgbFilter with three
                // per-channel factors. Only the numbers change from case to case.
                filters.add(new BrightnessFilter(0.06752875f));
                filters.add(new SaturationFilter(1.547414f));
                filters.add(new ContrastFilter(1.2873555f));
                filters.add(new SharpenFilter(0.48850575f));
                filters.add(new WhiteBalanceFilter(5639.368f));
                filters.add(new VignetteFadeFilter(0.9181035f));
                filters.add(new RgbFilter(1.0948275f, 1.1954023f, 0.98563224f));
                return new FilterGroup(filters);
            case LEMO_PY:
                filters.add(new BrightnessFilter(0.0890805f));
                filters.add(new SaturationFilter(1.1163793f));
                filters.add(new ContrastFilter(1.2270114f));
                filters.add(new SharpenFilter(0.534483f));
                filters.add(new WhiteBalanceFilter(7467.6724f));
                filters.add(new VignetteFadeFilter(1.3275863f));
                filters.add(new RgbFilter(1.1666665f, 1.0790232f, 0.7557467f));
                return new FilterGroup(filters);
            case LEMO_PR:
                filters.add(new BrightnessFilter(0.10201175f));
                filters.add(new SaturationFilter(1.2844827f));
                filters.add(new ContrastFilter(1.2356323f));
                filters.add(new SharpenFilter(0.5114945f));
                filters.add(new WhiteBalanceFilter(6734.9136f));
                filters.add(new VignetteFadeFilter(1.3265085f));
                filters.add(new RgbFilter(1.2715517f, 1.0488505f, 1.0272988f));
                return new FilterGroup(filters);
            case LEMO_PB:
                filters.add(new BrightnessFilter(0.0416665f));
                filters.add(new SaturationFilter(1.086207f));
                filters.add(new ContrastFilter(0.988506f));
                filters.add(new SharpenFilter(0.37931025f));
                filters.add(new WhiteBalanceFilter(4400.1436f));
                filters.add(new VignetteFadeFilter(1.3394397f));
                filters.add(new RgbFilter(1.0114943f, 1.0100574f, 1.0847702f));
                return new FilterGroup(filters);
            case LEMO_PO:
                filters.add(new BrightnessFilter(0.068966f));
                filters.add(new SaturationFilter(0.810345f));
                filters.add(new ContrastFilter(1.16092f));
                filters.add(new SharpenFilter(0.344828f));
                filters.add(new WhiteBalanceFilter(6522.9883f));
                filters.add(new VignetteFadeFilter(1.112069f));
                filters.add(new RgbFilter(1.316092f, 1.086207f, 0.867816f));
                return new FilterGroup(filters);
            case LEMO_JDR:
                // LEMO_JDR, LEMO_JDY and LEMO_JDB share brightness 0.074713, saturation 0.856322,
                // contrast 1.218391, sharpen 0.45977 and vignette fade 0.866379. Only the white
                // balance and the RGB factors tell them apart.
                filters.add(new BrightnessFilter(0.074713f));
                filters.add(new SaturationFilter(0.856322f));
                filters.add(new ContrastFilter(1.218391f));
                filters.add(new SharpenFilter(0.45977f));
                filters.add(new WhiteBalanceFilter(5316.092f));
                filters.add(new VignetteFadeFilter(0.866379f));
                filters.add(new RgbFilter(1.517241f, 0.971264f, 0.977012f));
                return new FilterGroup(filters);
            case LEMO_JDY:
                filters.add(new BrightnessFilter(0.074713f));
                filters.add(new SaturationFilter(0.856322f));
                filters.add(new ContrastFilter(1.218391f));
                filters.add(new SharpenFilter(0.45977f));
                filters.add(new WhiteBalanceFilter(7025.8623f));
                filters.add(new VignetteFadeFilter(0.866379f));
                filters.add(new RgbFilter(1.431034f, 1.143678f, 0.735632f));
                return new FilterGroup(filters);
            case LEMO_JDB:
                filters.add(new BrightnessFilter(0.074713f));
                filters.add(new SaturationFilter(0.856322f));
                filters.add(new ContrastFilter(1.218391f));
                filters.add(new SharpenFilter(0.45977f));
                filters.add(new WhiteBalanceFilter(4511.494f));
                filters.add(new VignetteFadeFilter(0.866379f));
                filters.add(new RgbFilter(1.183908f, 1.114943f, 1.649425f));
                return new FilterGroup(filters);
            case LEMO_PB2:
                filters.add(new BrightnessFilter(-0.034483f));
                filters.add(new SaturationFilter(1.04023f));
                filters.add(new ContrastFilter(0.988506f));
                filters.add(new SharpenFilter(0.275862f));
                filters.add(new WhiteBalanceFilter(4267.241f));
                filters.add(new VignetteFadeFilter(1.12069f));
                filters.add(new RgbFilter(1.149425f, 1.04023f, 0.718391f));
                return new FilterGroup(filters);

            case FILM_A4:
                // The integer settings, here 30 for contrast and -23 for saturation, pass through
                // FilterValues before reaching the filter constructors. HueFilter, by contrast,
                // takes its number directly.
                filters.add(FilterResourceLoader.loadAcv(context, "filter/curves/acv/A4.acv"));
                filters.add(new ContrastFilter(FilterValues.contrastValue(30)));
                filters.add(new SaturationFilter(FilterValues.saturationValue(-23)));
                filters.add(new HueFilter(3));
                return new FilterGroup(filters);

            case FILM_A5:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/curves/acv/A5.acv"));
                filters.add(new SaturationFilter(FilterValues.saturationValue(-30)));
                filters.add(new HueFilter(-7));
                filters.add(new ContrastFilter(FilterValues.contrastValue(100)));
                return new FilterGroup(filters);

            case FILM_A6:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/curves/acv/A6.acv"));
                filters.add(new ContrastFilter(FilterValues.contrastValue(58)));
                filters.add(new SaturationFilter(FilterValues.saturationValue(-12)));
                return new FilterGroup(filters);

            case FILM_ADEN:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/curves/acv/ADEN.acv"));
                filters.add(new SaturationFilter(FilterValues.saturationValue(-52)));
                filters.add(new ContrastFilter(FilterValues.contrastValue(-25)));
                filters.add(new HueFilter(-5));
                return new FilterGroup(filters);

            case FILM_B1:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/curves/acv/B1.acv"));
                filters.add(new SaturationFilter(FilterValues.saturationValue(-100)));
                return new FilterGroup(filters);

            case FILM_B5:
                // The only FILM_ case in this run without a curve asset. It consists of saturation
                // -100 and contrast 100, both converted through FilterValues.
                filters.add(new SaturationFilter(FilterValues.saturationValue(-100)));
                filters.add(new ContrastFilter(FilterValues.contrastValue(100)));
                return new FilterGroup(filters);

            case FILM_CREMA:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/curves/acv/CREMA.acv"));
                filters.add(new SaturationFilter(FilterValues.saturationValue(-33)));
                filters.add(new ContrastFilter(FilterValues.contrastValue(-50)));
                filters.add(new BrightnessFilter(FilterValues.lightValue(5)));
                return new FilterGroup(filters);

            case FILM_HB1:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/curves/acv/HB1.acv"));
                filters.add(new ContrastFilter(FilterValues.contrastValue(100)));
                filters.add(new SaturationFilter(FilterValues.saturationValue(-40)));
                filters.add(new HueFilter(-7));
                return new FilterGroup(filters);

            case FILM_LUDWIG:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/curves/acv/LUDWING.acv"));
                filters.add(new ContrastFilter(FilterValues.contrastValue(64)));
                filters.add(new SaturationFilter(FilterValues.saturationValue(-20)));
                filters.add(new HueFilter(8));
                return new FilterGroup(filters);

            case FILM_M5:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/curves/acv/M5.acv"));
                filters.add(new SaturationFilter(FilterValues.saturationValue(-20)));
                filters.add(new ContrastFilter(FilterValues.contrastValue(50)));
                // Uses the single-argument HighlightShadowFilter with a value from
                // FilterValues.lightValue. HIGHLIGHT_SHADOW earlier passes two raw numbers
                // instead.
                filters.add(new HighlightShadowFilter(FilterValues.lightValue(5)));
                return new FilterGroup(filters);

            case FILM_SLUMBER:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/curves/acv/SLUMBER.acv"));
                filters.add(new SaturationFilter(FilterValues.saturationValue(-40)));
                filters.add(new ContrastFilter(FilterValues.contrastValue(-7)));
                filters.add(new HueFilter(5));
                filters.add(new HighlightShadowFilter(FilterValues.lightValue(7)));
                return new FilterGroup(filters);

            case FILM_T1:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/curves/acv/T1.acv"));
                filters.add(new SaturationFilter(FilterValues.saturationValue(-4)));
                filters.add(new ContrastFilter(FilterValues.contrastValue(-50)));
                filters.add(new HueFilter(-1));
                // The tint filter is held as a GPUImageFilter and setMix is called through that
                // base type. Its mix of 0.45 is set before the filter is added to the list.
                GPUImageFilter colortintFilter = new ColorTintFilter(0xFF888888);
                colortintFilter.setMix(0.45f);
                filters.add(colortintFilter);
                return new FilterGroup(filters);
            case FILM_X1:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/curves/acv/X1.acv"));
                filters.add(new SaturationFilter(FilterValues.saturationValue(-100)));
                filters.add(new ContrastFilter(FilterValues.contrastValue(26)));
                return new FilterGroup(filters);

            case SCENE_W_FIREWORK:
                // sceneFilter is declared in this case and reused by name in the later SCENE_W_
                // cases, since the switch is one block. Each of those cases assigns a new
                // ScenePresetFilter before calling setValues, which Java's definite-assignment
                // rule requires.
                ScenePresetFilter sceneFilter = new ScenePresetFilter();
                sceneFilter.setValues(0.f, 0.81f, 0.7058824f, 0.f, 1f);
                filters.add(sceneFilter);
                return new FilterGroup(filters);
            case SCENE_W_NIGHT:
                sceneFilter = new ScenePresetFilter();
                sceneFilter.setValues(0.05882353f, 1.8f, 0.75686276f, 0.f, 1f);
                filters.add(sceneFilter);
                return new FilterGroup(filters);
            case SCENE_W_SUNSET:
                sceneFilter = new ScenePresetFilter();
                sceneFilter.setValues(0.f, 0.75f, 1f, 0.f, 1f);
                filters.add(sceneFilter);
                return new FilterGroup(filters);
            case SCENE_W_BACKLIT:
                sceneFilter = new ScenePresetFilter();
                sceneFilter.setValues(0.11764706f, 1.2f, 0.9098039f, 0.f, 1f);
                filters.add(sceneFilter);
                return new FilterGroup(filters);
            case SCENE_W_BRIGHTEN:
                sceneFilter = new ScenePresetFilter();
                sceneFilter.setValues(0.f, 1.5f, 0.7921569f, 0.f, 1f);
                filters.add(sceneFilter);
                return new FilterGroup(filters);
            case SCENE_W_DARKEN:
                sceneFilter = new ScenePresetFilter();
                sceneFilter.setValues(0.05490196f, 0.64f, 1f, 0.f, 1f);
                filters.add(sceneFilter);
                return new FilterGroup(filters);
            case SCENE_W_LOWSAT:
                // The only SCENE_W_ case that does not go through ScenePresetFilter.setValues. It
                // wraps its own SceneLowSatFilter class in a group.
                filters.add(new SceneLowSatFilter());
                return new FilterGroup(filters);
            case SCENE_W_HIGHSAT:
                sceneFilter = new ScenePresetFilter();
                sceneFilter.setValues(0.06666667f, 1f, 0.7529412f, 0.f, 1f);
                filters.add(sceneFilter);
                return new FilterGroup(filters);
            case SCENE_F_BACKLIT:
                // The SCENE_F_ cases each wrap one JPEG from filter/Scene, loaded as a tone-curve
                // map, in a one-element group. The SCENE_WN_ cases below do the same with images
                // from filter/SceneW.
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Scene/scene_backlit.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);
            case SCENE_F_CLOUDY:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Scene/scene_cloudy.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);
            case SCENE_F_DARKEN:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Scene/scene_darken.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);
            case SCENE_F_FLASH:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Scene/scene_flash.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);
            case SCENE_F_FLUORESCENT:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Scene/scene_fluorescent.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);
            case SCENE_F_FOOD:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Scene/scene_food.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);
            case SCENE_F_LANDSCAPE:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Scene/scene_landscape.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);
            case SCENE_F_NIGHT:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Scene/scene_night.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);
            case SCENE_F_PORTRAIT:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Scene/scene_portrait.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);
            case SCENE_F_SANDSNOW:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Scene/scene_sandsnow.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);
            case SCENE_F_SHADE:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Scene/scene_shade.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);
            case SCENE_F_SUNSET:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Scene/scene_sunset.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);
            case SCENE_F_THEATRE:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/Scene/scene_theatre.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case SCENE_WN_FENGJING:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/SceneW/scene_w_fengjing.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);
            case SCENE_WN_SHIWU:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/SceneW/scene_w_shiwu.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);
            case SCENE_WN_YANHUO:
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/SceneW/scene_w_yanhuo.jpg", ToneCurveMapFilter.class));
                return new FilterGroup(filters);

            case SURI:
                // The named cases from SURI to SOPHIA each wrap one curve from filter/name_acv in
                // a group. LILIANE is the exception in naming: its asset is Lily.acv.
                filters.add(FilterResourceLoader.loadAcv(context, "filter/name_acv/Suri.acv"));
                return new FilterGroup(filters);

            case TAYLOR:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/name_acv/Taylor.acv"));
                return new FilterGroup(filters);

            case MONROE:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/name_acv/Monroe.acv"));
                return new FilterGroup(filters);

            case SHIRLEY:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/name_acv/Shirley.acv"));
                return new FilterGroup(filters);

            case HEPBURN:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/name_acv/Hepburn.acv"));
                return new FilterGroup(filters);
            case LILIANE:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/name_acv/Lily.acv"));
                return new FilterGroup(filters);
            case ALSA:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/name_acv/Alsa.acv"));
                return new FilterGroup(filters);

            case GARBO:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/name_acv/Garbo.acv"));
                return new FilterGroup(filters);

            case INGRID:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/name_acv/Ingrid.acv"));
                return new FilterGroup(filters);

            case MIHO:

                filters.add(FilterResourceLoader.loadAcv(context, "filter/name_acv/Miho.acv"));
                return new FilterGroup(filters);
            case BETTY:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/name_acv/Betty.acv"));
                return new FilterGroup(filters);

            case SOPHIA:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/name_acv/Sophia.acv"));
                return new FilterGroup(filters);

            case VIVIEN:
                // The same steps as BWRetro: grey, exposure -0.5, three vignette filters on a
                // centre moved to (0.35, 0.35), then a curve. Only the final asset, Vivien.acv,
                // differs.
                filters.add(new SaturationFilter(0.0f));
                filters.add(new ExposureFilter(-0.5f));
                centerPoint.x = 0.35f;
                centerPoint.y = 0.35f;
                filters.add(new VignetteExposureFilter(centerPoint, 0.2f, -0.5f, 0.4f, 0.85f));
                filters.add(new VignetteContrastFilter(centerPoint, 0.7f, 1.2f, 0.2f, 0.75f));
                filters.add(new VignetteSharpnessFilter(centerPoint, 0.18f, -0.45f, 0.2f, 0.75f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/name_acv/Vivien.acv"));
                return new FilterGroup(filters);

            case AUDREY:
                // Identical to INKWELL: the Kopan tone map followed by SaturationFilter(0).
                filters.add(FilterResourceLoader.loadMapFilter(context, "filter/BW/Kopan/map.png", ToneCurveMapFilter.class));
                filters.add(new SaturationFilter(0.0f));
                return new FilterGroup(filters);

            case LOMO1:
                // lfilter is declared here and reused by LOMO2, LOMO3, LOMO5, LOMO9, LOMO10 and
                // LOMO16, each of which assigns it before use. The curve's mix is set to 0.6
                // before it is added. Every LOMO case, down to LOMO30, ends with a no-argument
                // VignetteFadeFilter.
                GPUImageFilter lfilter = FilterResourceLoader.loadAcv(context, "filter/lomo/l1.acv");
                lfilter.setMix(0.6f);
                filters.add(lfilter);
                filters.add(new VignetteFadeFilter());
                return new FilterGroup(filters);

            case LOMO2:
                // Adds a GlowFilter ahead of the l2 curve, and that curve is mixed at 0.6 like
                // LOMO1's.
                filters.add(new GlowFilter());
                lfilter = FilterResourceLoader.loadAcv(context, "filter/lomo/l2.acv");
                lfilter.setMix(0.6f);
                filters.add(lfilter);
                filters.add(new VignetteFadeFilter());
                return new FilterGroup(filters);

            case LOMO3:
                lfilter = FilterResourceLoader.loadAcv(context, "filter/lomo/l3.acv");
                lfilter.setMix(0.875f);
                filters.add(lfilter);
                filters.add(new VignetteFadeFilter());
                return new FilterGroup(filters);

            case SHX_LOMO_1:
                // SHX_LOMO_1 to SHX_LOMO_11 list VignetteFadeFilter(0.95) before their curve. The
                // fade therefore comes first here, whereas the LOMO cases put it last.
                filters.add(new VignetteFadeFilter(0.95f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_lomo/shx_lomo_1.acv"));
                return new FilterGroup(filters);

            case SHX_LOMO_2:
                filters.add(new VignetteFadeFilter(0.95f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_lomo/shx_lomo_2.acv"));
                return new FilterGroup(filters);

            case SHX_LOMO_3:
                filters.add(new VignetteFadeFilter(0.95f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_lomo/shx_lomo_3.acv"));
                return new FilterGroup(filters);

            case SHX_LOMO_4:
                filters.add(new VignetteFadeFilter(0.95f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_lomo/shx_lomo_4.acv"));
                return new FilterGroup(filters);

            case SHX_LOMO_5:
                filters.add(new VignetteFadeFilter(0.95f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_lomo/shx_lomo_5.acv"));
                return new FilterGroup(filters);

            case SHX_LOMO_6:
                filters.add(new VignetteFadeFilter(0.95f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_lomo/shx_lomo_6.acv"));
                return new FilterGroup(filters);

            case SHX_LOMO_7:
                filters.add(new VignetteFadeFilter(0.95f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_lomo/shx_lomo_7.acv"));
                return new FilterGroup(filters);

            case SHX_LOMO_8:
                filters.add(new VignetteFadeFilter(0.95f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_lomo/shx_lomo_8.acv"));
                return new FilterGroup(filters);

            case SHX_LOMO_9:
                filters.add(new VignetteFadeFilter(0.95f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_lomo/shx_lomo_9.acv"));
                return new FilterGroup(filters);

            case SHX_LOMO_10:
                filters.add(new VignetteFadeFilter(0.95f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_lomo/shx_lomo_10.acv"));
                return new FilterGroup(filters);

            case SHX_LOMO_11:
                filters.add(new VignetteFadeFilter(0.95f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_lomo/shx_lomo_11.acv"));
                return new FilterGroup(filters);

            case SHX_LOMO_12:
                // The only SHX_LOMO case that passes a second argument, 0.5, to
                // VignetteFadeFilter.
                filters.add(new VignetteFadeFilter(0.95f, 0.5f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_lomo/shx_lomo_12.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_1:
                // SHX_PURE_1 to SHX_PURE_8 wrap their curve alone in a group. The SHX_PURE_S cases
                // that follow put SaturationFilter(0.7) ahead of a curve from the shx_pure_s
                // folder.
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_pure/shx_pure_1.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_2:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_pure/shx_pure_2.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_3:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_pure/shx_pure_3.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_4:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_pure/shx_pure_4.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_5:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_pure/shx_pure_5.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_6:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_pure/shx_pure_6.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_7:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_pure/shx_pure_7.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_8:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_pure/shx_pure_8.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_S_1:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_pure_s/shx_pure_s_1.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_S_2:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_pure_s/shx_pure_s_2.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_S_3:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_pure_s/shx_pure_s_3.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_S_4:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_pure_s/shx_pure_s_4.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_S_5:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_pure_s/shx_pure_s_5.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_S_6:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_pure_s/shx_pure_s_6.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_S_7:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_pure_s/shx_pure_s_7.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_S_8:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_pure_s/shx_pure_s_8.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_S_9:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_pure_s/shx_pure_s_9.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_S_10:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_pure_s/shx_pure_s_10.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_S_11:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_pure_s/shx_pure_s_11.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_S_12:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_pure_s/shx_pure_s_12.acv"));
                return new FilterGroup(filters);

            case SHX_FILM_1:
                // SHX_FILM_1 to SHX_FILM_10 are curve-only groups. The SHX_FILM_S cases add
                // SaturationFilter(0.6) first, and the SHX_RETRO_S cases further down use 0.57 in
                // the same position.
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_film/shx_film_1.acv"));
                return new FilterGroup(filters);

            case SHX_FILM_2:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_film/shx_film_2.acv"));
                return new FilterGroup(filters);

            case SHX_FILM_3:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_film/shx_film_3.acv"));
                return new FilterGroup(filters);

            case SHX_FILM_4:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_film/shx_film_4.acv"));
                return new FilterGroup(filters);

            case SHX_FILM_5:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_film/shx_film_5.acv"));
                return new FilterGroup(filters);

            case SHX_FILM_6:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_film/shx_film_6.acv"));
                return new FilterGroup(filters);

            case SHX_FILM_7:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_film/shx_film_7.acv"));
                return new FilterGroup(filters);

            case SHX_FILM_8:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_film/shx_film_8.acv"));
                return new FilterGroup(filters);

            case SHX_FILM_9:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_film/shx_film_9.acv"));
                return new FilterGroup(filters);

            case SHX_FILM_10:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_film/shx_film_10.acv"));
                return new FilterGroup(filters);

            case SHX_FILM_S_1:
                filters.add(new SaturationFilter(0.6f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_film_s/shx_film_s_1.acv"));
                return new FilterGroup(filters);

            case SHX_FILM_S_2:
                filters.add(new SaturationFilter(0.6f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_film_s/shx_film_s_2.acv"));
                return new FilterGroup(filters);

            case SHX_FILM_S_3:
                filters.add(new SaturationFilter(0.6f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_film_s/shx_film_s_3.acv"));
                return new FilterGroup(filters);

            case SHX_FILM_S_4:
                filters.add(new SaturationFilter(0.6f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_film_s/shx_film_s_4.acv"));
                return new FilterGroup(filters);

            case SHX_FILM_S_5:
                filters.add(new SaturationFilter(0.6f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_film_s/shx_film_s_5.acv"));
                return new FilterGroup(filters);

            case SHX_FILM_S_6:
                filters.add(new SaturationFilter(0.6f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_film_s/shx_film_s_6.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_1:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_retro/shx_retro_1.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_2:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_retro/shx_retro_2.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_3:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_retro/shx_retro_3.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_4:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_retro/shx_retro_4.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_5:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_retro/shx_retro_5.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_6:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_retro/shx_retro_6.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_7:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_retro/shx_retro_7.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_8:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_retro/shx_retro_8.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_9:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_retro/shx_retro_9.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_10:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_retro/shx_retro_10.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_11:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_retro/shx_retro_11.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_12:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_retro/shx_retro_12.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_13:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_retro/shx_retro_13.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_S_1:
                filters.add(new SaturationFilter(0.57f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_retro_s/shx_retro_s_1.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_S_2:
                filters.add(new SaturationFilter(0.57f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_retro_s/shx_retro_s_2.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_S_3:
                filters.add(new SaturationFilter(0.57f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_retro_s/shx_retro_s_3.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_S_4:
                filters.add(new SaturationFilter(0.57f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_retro_s/shx_retro_s_4.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_S_5:
                filters.add(new SaturationFilter(0.57f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/shx_retro_s/shx_retro_s_5.acv"));
                return new FilterGroup(filters);

            case LOMO4:
                filters.add(new SaturationFilter(0.63f));
                // hslAdjustFilter is declared here and reused by many later cases, each of which
                // assigns a new HslAdjustFilter before configuring it. This case mutes saturation
                // to 0.63, adjusts the green setting, applies the l4 curve, and then adds an
                // overlay blend from loadBlendFilter followed by OpacityFilter(0.14).
                HslAdjustFilter hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setGreen(0.0f, 0.71f, 0.8901961f);
                filters.add(hslAdjustFilter);
                filters.add(FilterResourceLoader.loadAcv(context, "filter/lomo/l4.acv"));
                filters.add(FilterResourceLoader.loadBlendFilter(context, BlendOverlayFilter.class));
                filters.add(new OpacityFilter(0.14f));
                filters.add(new VignetteFadeFilter());
                return new FilterGroup(filters);
            case LOMO5:
                lfilter = FilterResourceLoader.loadAcv(context, "filter/lomo/l5.acv");
                lfilter.setMix(0.9f);
                filters.add(lfilter);
                filters.add(new VignetteFadeFilter());
                return new FilterGroup(filters);
            case LOMO6:
                filters.add(new SaturationFilter(0.75f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/lomo/l6.acv"));
                filters.add(new VignetteFadeFilter());
                return new FilterGroup(filters);
            case LOMO7:
                // Calls setGreen twice on one instance, first with three arguments and then with
                // five. Only this single HslAdjustFilter reaches the group, configured by both
                // calls in that order.
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setGreen(0f, 0.42f, 0.92156863f);
                hslAdjustFilter.setGreen(0f, 1.56f, 0.7019608f, 0.39215687f, 0.48235294f);
                filters.add(hslAdjustFilter);
                filters.add(new VignetteFadeFilter());
                return new FilterGroup(filters);
            case LOMO8:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/lomo/l8.acv"));
                // balanceFilter is declared here and reused later. This instance sets only
                // shadows, to (-0.1, -0.135, 0), and turns off preserve-luminosity. Its midtones
                // and highlights stay whatever ColorBalanceFilter starts with.
                ColorBalanceFilter balanceFilter = new ColorBalanceFilter();
                balanceFilter.setShadows(new float[]{-0.1f, -0.135f, 0f});
                balanceFilter.setPreserveLuminosity(false);
                filters.add(balanceFilter);
                filters.add(new VignetteFadeFilter());
                return new FilterGroup(filters);
            case LOMO9:
                lfilter = FilterResourceLoader.loadAcv(context, "filter/lomo/l9.acv");
                lfilter.setMix(0.6f);
                filters.add(lfilter);
                // configured but not added to the group
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setBlue(0.0f, 0.8f, 1.0f, 0.13333334f, 0.8627451f);
                filters.add(new VignetteFadeFilter());
                return new FilterGroup(filters);
            case LOMO10:
                filters.add(new SaturationFilter(0.85f));
                lfilter = FilterResourceLoader.loadAcv(context, "filter/lomo/l10.acv");
                lfilter.setMix(0.55f);
                filters.add(lfilter);
                filters.add(new VignetteFadeFilter());
                return new FilterGroup(filters);
            case LOMO11:

                // Uses the three-array constructor, which takes no preserve-luminosity flag,
                // unlike the four-argument form with false that LOMO19 uses. The colour-blend step
                // after it passes a packed colour int and the blend class to loadColorBlend.
                filters.add(new ColorBalanceFilter(new float[]{0.0f, -0.05f, 0.0f},
                        new float[]{-0.12f, 0.09f, -0.03f},
                        new float[]{0.0f, -0.065f, 0.13f}));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0x33780900, BlendExclusionFilter.class));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/lomo/l11.acv"));
                filters.add(new VignetteFadeFilter());
                return new FilterGroup(filters);
            case LOMO12:
                // OpacityFilter(0.6) is listed first here. In other cases, such as LOMO17 and
                // LOMO27, opacity comes near the end instead.
                filters.add(new OpacityFilter(0.6f));
                balanceFilter = new ColorBalanceFilter();
                balanceFilter.setShadows(new float[]{0.0f, 0.0f, 0.105f});
                balanceFilter.setHighlights(new float[]{-0.23f, 0.01f, -0.160f});
                balanceFilter.setPreserveLuminosity(false);
                filters.add(balanceFilter);
                filters.add(FilterResourceLoader.loadColorBlend(context, 0xFFACBEE4, BlendSoftLightFilter.class));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0xFF002663, BlendLightenFilter.class));
                filters.add(new VignetteFadeFilter());
                return new FilterGroup(filters);
            case LOMO13:
                filters.add(FilterResourceLoader.loadColorBlend(context, 0xFF6CB5E9, BlendSoftLightFilter.class));
                filters.add(new VignetteFadeFilter());
                return new FilterGroup(filters);
            case LOMO14:
                filters.add(new SaturationFilter(1.21f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/lomo/l14.acv"));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0xFF090925, BlendExclusionFilter.class));
                filters.add(new SharpenFilter());
                filters.add(new VignetteFadeFilter());
                return new FilterGroup(filters);
            case LOMO15:

                hslAdjustFilter = new HslAdjustFilter();
                // The same HslAdjustFilter object is added twice, with a second setBlue call in
                // between. Both list entries are one object, so they share whatever settings it
                // holds when the group is used.
                hslAdjustFilter.setBlue(0f, 1f, 1f, 0.11372549f, 0.8745098f);
                filters.add(hslAdjustFilter);
                filters.add(FilterResourceLoader.loadAcv(context, "filter/lomo/l15.acv"));
                hslAdjustFilter.setBlue(0.1764706f, 1.16f, 0.8784314f, 0.08627451f, 0.85882354f);
                filters.add(hslAdjustFilter);
                filters.add(new VignetteFadeFilter());
                return new FilterGroup(filters);
            case LOMO16:
                hslAdjustFilter = new HslAdjustFilter();
                // l16.acv is loaded twice: once mixed at 0.6 and once with the loader's default.
                // The group therefore holds two separate curve filters from the same file.
                hslAdjustFilter.setBlue(0.11764706f, 0.7f, 1.0f, 0.19215687f, 1.0f);
                filters.add(hslAdjustFilter);
                lfilter = FilterResourceLoader.loadAcv(context, "filter/lomo/l16.acv");
                lfilter.setMix(0.6f);
                filters.add(lfilter);
                filters.add(FilterResourceLoader.loadAcv(context, "filter/lomo/l16.acv"));
                filters.add(new VignetteFadeFilter());
                return new FilterGroup(filters);
            case LOMO17:
                // Passes all three arrays inline. The HSL step, opacity 0.6 and fade follow.
                filters.add(new ColorBalanceFilter(new float[]{-0.21f, -0.04f, 0.365f},
                        new float[]{-0.115f, 0.065f, 0.150f},
                        new float[]{0.21f, -0.01f, -0.335f}));
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setBlue(0.03529412f, 1.74f, 0.80784315f, 0.09803922f, 0.8980392f);
                filters.add(hslAdjustFilter);
                filters.add(new OpacityFilter(0.6f));
                filters.add(new VignetteFadeFilter());
                return new FilterGroup(filters);
            case LOMO18:
                hslAdjustFilter = new HslAdjustFilter();
                // Adds a HueFilter with its default after the green HSL tweak and the l18 curve.
                hslAdjustFilter.setGreen(0.0f, 0.6f, 1.0f);
                filters.add(hslAdjustFilter);
                filters.add(FilterResourceLoader.loadAcv(context, "filter/lomo/l18.acv"));
                filters.add(new HueFilter());
                filters.add(new VignetteFadeFilter());
                return new FilterGroup(filters);
            case LOMO19:
                // Alternates brightness and contrast steps around a colour balance. It opens with
                // a strong pair (brightness -0.25, contrast 2.0), then adds three later pairs
                // after the balance: (0.27, 0.76), (0.03, 1.11), with the balance itself using the
                // four-argument form with preserve-luminosity false.
                filters.add(new BrightnessFilter(-0.25f));
                filters.add(new ContrastFilter(2.0f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/lomo/l19.acv"));

                filters.add(new ColorBalanceFilter(new float[]{0.0f, -0.025f, 0.12f},
                        new float[]{0.0f, 0.0f, 0.31f},
                        new float[]{0.0f, -0.015f, -0.065f}, false));
                filters.add(new BrightnessFilter(0.27f));
                filters.add(new ContrastFilter(0.76f));
                filters.add(new BrightnessFilter(0.03f));
                filters.add(new ContrastFilter(1.11f));
                filters.add(new VignetteFadeFilter());
                return new FilterGroup(filters);
            case LOMO20:
                filters.add(new ContrastFilter(1.25f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/lomo/l20.acv"));
                filters.add(new VignetteFadeFilter());
                return new FilterGroup(filters);
            case LOMO21:
                // One colour balance that sets only highlights, to (-0.125, 0, 0.135), with
                // preserve-luminosity off.
                balanceFilter = new ColorBalanceFilter();
                balanceFilter.setHighlights(new float[]{-0.125f, 0.0f, 0.135f});
                balanceFilter.setPreserveLuminosity(false);
                filters.add(balanceFilter);
                filters.add(new VignetteFadeFilter());
                return new FilterGroup(filters);
            case LOMO22:
                // Creates two separate ColorBalanceFilter objects. The first sets highlights to
                // (0.195, 0, -0.37), the second to (0.315, 0, 0). A multiply colour blend sits
                // between them. Reassigning balanceFilter does not change the first object, which
                // is already in the list.
                balanceFilter = new ColorBalanceFilter();
                balanceFilter.setHighlights(new float[]{0.195f, 0.0f, -0.37f});
                filters.add(balanceFilter);
                filters.add(FilterResourceLoader.loadColorBlend(context, 0xFFFFF5CB, BlendMultiplyFilter.class));
                balanceFilter = new ColorBalanceFilter();
                balanceFilter.setHighlights(new float[]{0.315f, 0.0f, 0.0f});
                filters.add(balanceFilter);
                filters.add(new VignetteFadeFilter());
                return new FilterGroup(filters);
            case LOMO23:
                // The same layout as LOMO22, with the same multiply colour between the two
                // balances. The highlights are (0.415, 0, 0) for the first balance and (-0.24, 0,
                // 0.11) for the second.
                balanceFilter = new ColorBalanceFilter();
                balanceFilter.setHighlights(new float[]{0.415f, 0.0f, 0f});
                filters.add(balanceFilter);
                filters.add(FilterResourceLoader.loadColorBlend(context, 0xFFFFF5CB, BlendMultiplyFilter.class));
                balanceFilter = new ColorBalanceFilter();
                balanceFilter.setHighlights(new float[]{-0.24f, 0.0f, 0.11f});
                filters.add(balanceFilter);
                filters.add(new VignetteFadeFilter());
                return new FilterGroup(filters);
            case LOMO24:
                // The arrays are rewritten between constructions, and untouched entries keep
                // earlier values. Traced through: the first balance gets midtones (-0.315, -0.085,
                // 0.23) and highlights (0, 0, -0.5). The second gets midtones (0.125, 0, 0.185)
                // and highlights zero. The third gets (-0.19, 0, 0.22), since its middle entry is
                // still 0. The fourth gets (-0.305, -0.095, -0.105). Shadows stay zero throughout.
                vec3Middtones[0] = -0.315f;
                vec3Middtones[1] = -0.085f;
                vec3Middtones[2] = 0.230f;
                vec3Highlights[2] = -0.5f;
                filters.add(new ColorBalanceFilter(vec3Shadows,
                        vec3Middtones, vec3Highlights));
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setGreen(0.0f, 1.23f, 0.7647059f);
                filters.add(hslAdjustFilter);

                vec3Middtones[0] = 0.125f;
                vec3Middtones[1] = 0f;
                vec3Middtones[2] = 0.185f;
                vec3Highlights[2] = 0f;
                filters.add(new ColorBalanceFilter(vec3Shadows,
                        vec3Middtones, vec3Highlights, false));
                vec3Middtones[0] = -0.19f;
                vec3Middtones[2] = 0.22f;
                filters.add(new ColorBalanceFilter(vec3Shadows,
                        vec3Middtones, vec3Highlights, false));


                filters.add(FilterResourceLoader.loadColorBlend(context, 0xFFFFF7C8, BlendMultiplyFilter.class));

                vec3Middtones[0] = -0.305f;
                vec3Middtones[1] = -0.095f;
                vec3Middtones[2] = -0.105f;
                filters.add(new ColorBalanceFilter(vec3Shadows,
                        vec3Middtones, vec3Highlights, false));

                filters.add(new VignetteFadeFilter());
                return new FilterGroup(filters);
            case LOMO25:
                // The first balance gets shadows (0, 0, 0.33), midtones (0, 0, -0.195) and
                // highlights (0, 0.145, 0), all with preserve-luminosity false. The second gets
                // shadows reset to zero, midtones (-0.45, -0.32, -0.45) and highlights (-0.085, 0,
                // 0).
                vec3Middtones[2] = -0.195f;
                vec3Highlights[1] = 0.145f;
                vec3Shadows[2] = 0.33f;
                filters.add(new ColorBalanceFilter(vec3Shadows,
                        vec3Middtones, vec3Highlights, false));
                vec3Middtones[0] = -0.45f;
                vec3Middtones[1] = -0.32f;
                vec3Middtones[2] = -0.45f;
                vec3Highlights[0] = -0.085f;
                vec3Highlights[1] = 0f;
                vec3Shadows[2] = 0;
                filters.add(new ColorBalanceFilter(vec3Shadows,
                        vec3Middtones, vec3Highlights, false));

                filters.add(new VignetteFadeFilter());
                return new FilterGroup(filters);
            case LOMO26:
                // A single balance with shadows (-0.49, 0, 0), midtones (0, -0.29, -0.145) and
                // highlights (0, 0, 0.175). It is followed by a multiply colour blend.
                vec3Middtones[1] = -0.29f;
                vec3Middtones[2] = -0.145f;
                vec3Highlights[2] = 0.175f;
                vec3Shadows[0] = -0.49f;
                filters.add(new ColorBalanceFilter(vec3Shadows,
                        vec3Middtones, vec3Highlights));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0x84FFD270, BlendMultiplyFilter.class));

                filters.add(new VignetteFadeFilter());
                return new FilterGroup(filters);
            case LOMO27:
                // The first balance gets shadows (-0.49, 0, 0), midtones (0, 0, -0.125) and
                // highlights (0, 0, 0.13). The three writes that follow zero those entries again
                // and set shadows[2] to 0.34, so the second balance has shadows (0, 0, 0.34) with
                // zero midtones and highlights.
                vec3Middtones[2] = -0.125f;
                vec3Highlights[2] = 0.13f;
                vec3Shadows[0] = -0.49f;
                filters.add(new ColorBalanceFilter(vec3Shadows,
                        vec3Middtones, vec3Highlights));
                vec3Middtones[2] = 0f;
                vec3Highlights[2] = 0f;
                vec3Shadows[0] = 0f;
                vec3Shadows[2] = 0.34f;
                filters.add(new ColorBalanceFilter(vec3Shadows,
                        vec3Middtones, vec3Highlights));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0xFFFFDAA9, BlendMultiplyFilter.class));
                filters.add(new OpacityFilter(0.55f));
                filters.add(new VignetteFadeFilter());
                return new FilterGroup(filters);
            case LOMO28:
                // Goes grey first, so the l28 curve, the balance and the multiply colour act on a
                // greyscale input. The balance gets shadows (0.145, 0, 0.085) and midtones
                // (-0.055, 0, 0.08); opacity 0.09 follows.
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/lomo/l28.acv"));

                vec3Middtones[0] = -0.055f;
                vec3Middtones[2] = 0.080f;
                vec3Shadows[0] = 0.145f;
                vec3Shadows[2] = 0.085f;

                filters.add(new ColorBalanceFilter(vec3Shadows,
                        vec3Middtones, vec3Highlights));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0xFFFFB400, BlendMultiplyFilter.class));
                filters.add(new OpacityFilter(0.09f));

                filters.add(new VignetteFadeFilter());
                return new FilterGroup(filters);
            case LOMO29:
                // Sets every shadow and midtone entry plus two highlight entries, giving
                // highlights (0, 0.12, 0.26). The same colour int is then used twice, once as a
                // ColorTintFilter and once in a multiply colour blend.
                vec3Middtones[0] = 0.315f;
                vec3Middtones[1] = 0.300f;
                vec3Middtones[2] = 0.345f;
                vec3Shadows[0] = 0.055f;
                vec3Shadows[1] = -0.245f;
                vec3Shadows[2] = -0.270f;
                vec3Highlights[1] = 0.12f;
                vec3Highlights[2] = 0.26f;
                filters.add(new ColorBalanceFilter(vec3Shadows,
                        vec3Middtones, vec3Highlights));
                filters.add(new ColorTintFilter(0xFFCBDBB9));

                filters.add(FilterResourceLoader.loadColorBlend(context, 0xFFCBDBB9, BlendMultiplyFilter.class));
                filters.add(new VignetteFadeFilter());
                return new FilterGroup(filters);
            case LOMO30:

                // The first balance gets midtones (0.23, -0.145, 0.03) and highlights (-0.25,
                // 0.05, -0.15). After the exclusion blend and opacity 0.51, the arrays are
                // rewritten so the second balance gets midtones (0, -0.17, -0.01) and zero
                // highlights.
                vec3Middtones[0] = 0.23f;
                vec3Middtones[1] = -0.145f;
                vec3Middtones[2] = 0.03f;

                vec3Highlights[0] = -0.25f;
                vec3Highlights[1] = 0.05f;
                vec3Highlights[2] = -0.15f;
                filters.add(new ColorBalanceFilter(vec3Shadows,
                        vec3Middtones, vec3Highlights));

                filters.add(FilterResourceLoader.loadColorBlend(context, 0xFF00369A, BlendExclusionFilter.class));
                filters.add(new OpacityFilter(0.51f));

                vec3Middtones[0] = 0f;
                vec3Middtones[1] = -0.17f;
                vec3Middtones[2] = -0.01f;

                vec3Highlights[0] = 0f;
                vec3Highlights[1] = 0f;
                vec3Highlights[2] = 0f;
                filters.add(new ColorBalanceFilter(vec3Shadows,
                        vec3Middtones, vec3Highlights));
                filters.add(new VignetteFadeFilter());
                return new FilterGroup(filters);

            case HALO1:
                // HALO1 to HALO7 all start with filter/softlight.acv and end with a HaloFilter
                // whose single number varies (0.8, 0.4, 0.2 or 0.64). The two-argument
                // WhiteBalanceFilter takes a first value such as 4850 and a second such as 40 or
                // 0.
                filters.add(FilterResourceLoader.loadAcv(context, "filter/softlight.acv"));

                filters.add(new WhiteBalanceFilter(4850f, 40f));

                filters.add(new HaloFilter(0.8f));
                return new FilterGroup(filters);
            case HALO2:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/softlight.acv"));
                filters.add(new WhiteBalanceFilter(4490f, 0f));
                // The saturation value comes from IntensityMapper.percentToScale(42). HALO4 to
                // HALO7 feed this mapper with 34, 36, 25 and 40 respectively.
                filters.add(new SaturationFilter(IntensityMapper.percentToScale(42)));
                filters.add(new HaloFilter(0.4f));
                return new FilterGroup(filters);
            case HALO3:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/softlight.acv"));

                filters.add(new WhiteBalanceFilter(4850f, 40f));
                filters.add(new HaloFilter(0.4f));
                return new FilterGroup(filters);
            case HALO4:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/softlight.acv"));
                filters.add(new WhiteBalanceFilter(7900f, 0f));
                filters.add(new SaturationFilter(IntensityMapper.percentToScale(34)));
                filters.add(new HaloFilter(0.4f));
                return new FilterGroup(filters);

            case HALO5:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/softlight.acv"));
                filters.add(new SaturationFilter(IntensityMapper.percentToScale(36)));
                filters.add(new HaloFilter(0.2f));
                return new FilterGroup(filters);
            case HALO6:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/softlight.acv"));
                filters.add(new SaturationFilter(IntensityMapper.percentToScale(25)));
                filters.add(new WhiteBalanceFilter(6300f, 0f));
                filters.add(new HaloFilter(0.4f));
                return new FilterGroup(filters);
            case HALO7:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/softlight.acv"));
                filters.add(new SaturationFilter(IntensityMapper.percentToScale(40)));
                filters.add(new WhiteBalanceFilter(4300f, 90f));
                filters.add(new HaloFilter(0.64f));
                return new FilterGroup(filters);

            case SEASON_SPRING_GLORIOUS_BABY:
                // Several SEASON_ cases return a dedicated filter class with no arguments and no
                // asset loading. Others, such as SEASON_SUMMER_CLASSIC, build their steps here.
                return new SpringGloriousBabyFilter();
            case SEASON_SPRING_BLOSSOM:
                return new SpringBlossomFilter();
            case SEASON_SPRING_LIGHT:
                return new SpringLightFilter();
            case SEASON_SUMMER_CLASSIC:
                // Brightens by 0.04 before the first curve and by 0.13 after it, then applies one
                // HSL filter configured for blue, yellow and red. A second curve comes last.
                filters.add(new BrightnessFilter(0.04f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/season/summer/classic_1.acv"));
                filters.add(new BrightnessFilter(0.13f));
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setBlue(0.0f, 0.94f, 1f);
                hslAdjustFilter.setYellow(0f, 0.96f, 1f);
                hslAdjustFilter.setRed(0.05490196f, 0.89f, 0.96862745f);
                filters.add(hslAdjustFilter);
                filters.add(FilterResourceLoader.loadAcv(context, "filter/season/summer/classic_2.acv"));
                return new FilterGroup(filters);
            case SEASON_SUMMER_INDIAN:
                return new SummerIndianFilter();
            case SEASON_SUMMER_DAY:
                return new SummerDayFilter();
            case SEASON_AUTUMN_DAWOOD_HAMADA:
                // Adjusts green through HSL, raises exposure by 0.355 and saturation to 1.1, then
                // applies the dawood_hamada curve.
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setGreen(0.078431375f, 1.0f, 1.0f);
                filters.add(hslAdjustFilter);
                filters.add(new ExposureFilter(0.355f));
                filters.add(new SaturationFilter(1.1f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/season/autumn/dawood_hamada.acv"));
                return new FilterGroup(filters);
            case SEASON_AUTUMN_GENTLE:
                return new AutumnGentleFilter();
            case SEASON_AUTUMN_PREMIUM:
                return new AutumnPremiumFilter();
            case SEASON_WINTER_ICED:
                // Uses loadCurveFilter with WinterIcedFilter as the last step of a group, after
                // saturation 1.3 and an HSL blue adjustment. SEASON_WINTER_SOFT_BROWN returns a
                // loadCurveFilter result directly instead.
                filters.add(new SaturationFilter(1.3f));
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setBlue(0.09019608f, 1.16f, 0.88235295f,
                        0.07058824f, 0.9607843f);
                filters.add(hslAdjustFilter);
                filters.add(FilterResourceLoader.loadCurveFilter(context,
                        "filter/season/winter/iced.acv",
                        WinterIcedFilter.class));
                return new FilterGroup(filters);
            case SEASON_WINTER_SNAPPY_BABY:
                return new WinterSnappyBabyFilter();
            case SEASON_WINTER_SOFT_BROWN:

                return FilterResourceLoader.loadCurveFilter(context,
                        "filter/season/winter/soft_brown.acv",
                        WinterSoftBrownFilter.class);
            case SWEET_PREMIUM:
                // Two curves from filter/sweet, then the dedicated SweetPremiumFilter, all in one
                // group.
                filters.add(FilterResourceLoader.loadAcv(context,
                        "filter/sweet/premium_1.acv"));
                filters.add(FilterResourceLoader.loadAcv(context,
                        "filter/sweet/premium_2.acv"));
                filters.add(new SweetPremiumFilter());
                return new FilterGroup(filters);
            case SWEET_ACTION:
                // A single VibranceFilter at -1.0, returned unwrapped.
                return new VibranceFilter(-1.0f);
            case SWEET_CERULEAN_BLUE:
                // Builds two separate HslAdjustFilter objects. The first only raises green with
                // 1.23; the second sets green, yellow and red. Reassigning the variable leaves the
                // first object untouched in the list.
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setGreen(0.0f, 1.23f, 1f);
                filters.add(hslAdjustFilter);
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setGreen(0.0f, 1.1f, 1f, 0f, 0.827451f);
                hslAdjustFilter.setYellow(0.0f, 1f, 0.98039216f);
                hslAdjustFilter.setRed(0.0f, 1.0f, 0.85490197f);
                filters.add(hslAdjustFilter);
                return new FilterGroup(filters);
            case SWEET_DEEP_PURPLE:
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setGreen(0.0f, 0.81f, 1f);
                filters.add(hslAdjustFilter);
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setGreen(0.0f, 1.00f, 1.0f, 0.11764706f, 1.0f);
                hslAdjustFilter.setYellow(0.0f, 1f, 1f, 0f, 0.95686275f);
                hslAdjustFilter.setRed(0.0f, 1.11f, 1f, 0.078431375f, 1f);
                filters.add(hslAdjustFilter);
                return new FilterGroup(filters);
            case SWEET_HAZY_TEAL:
                // Two separate HSL filters, the first on blue alone and the second on blue, yellow
                // and red. Opacity 0.65 closes the group.
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setBlue(0.09803922f, 1.29f, 1.0f, 0.25490198f, 1.0f);
                filters.add(hslAdjustFilter);
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setBlue(0.17254902f, 1.10f, 0.95686275f);
                hslAdjustFilter.setYellow(0f, 1.14f, 1.0f, 0.023529412f, 1.0f);
                hslAdjustFilter.setRed(0.0f, 1.00f, 1f, 0.06666667f, 0.9372549f);
                filters.add(hslAdjustFilter);
                filters.add(new OpacityFilter(0.65f));
                return new FilterGroup(filters);
            case SWEET_LAVENDER_HAZE:
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setBlue(0.07450981f, 1.24f, 1.0f, 0.1882353f, 1.0f);
                filters.add(hslAdjustFilter);
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setGreen(0.11372549f, 1.08f, 0.99215686f, 0.2901961f, 0.98039216f);
                hslAdjustFilter.setRed(0.10980392f, 1.07f, 1.0f, 0.2901961f, 0.93333334f);
                filters.add(hslAdjustFilter);
                return new FilterGroup(filters);
            case SWEET_MAGENTA:
                // SWEET_MAGENTA and SWEET_MORNING_GLOW return the configured HslAdjustFilter
                // itself, with no group around it.
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setGreen(0.0f, 1.0f, 1.0f, 0.10980392f, 1.0f);
                hslAdjustFilter.setYellow(0.0f, 1f, 1f, 0f, 0.95686275f);
                hslAdjustFilter.setRed(0.0f, 1.0f, 1f, 0.078431375f, 1f);
                return hslAdjustFilter;
            case SWEET_MORNING_GLOW:
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setRed(0.0f, 1.3f, 1f);
                return hslAdjustFilter;
            case SWEET_PRIMUEM:
                // Shadows become (0, -0.06, -0.06), midtones (-0.06, -0.03, 0.115) and highlights
                // (-0.06, 0, 0.025) for the single balance. That balance sits between a soft-light
                // colour blend and a screen colour blend.
                filters.add(FilterResourceLoader.loadAcv(context, "filter/sweet/primuem_1.acv"));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0x08811616, BlendSoftLightFilter.class));

                vec3Middtones[0] = -0.06f;
                vec3Middtones[1] = -0.03f;
                vec3Middtones[2] = 0.115f;

                vec3Shadows[1] = -0.06f;
                vec3Shadows[2] = -0.06f;

                vec3Highlights[0] = -0.06f;
                vec3Highlights[2] = 0.025f;
                filters.add(new ColorBalanceFilter(vec3Shadows,
                        vec3Middtones, vec3Highlights));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0x3B348E8D, BlendScreenFilter.class));

                // configured but not added to the group
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setBlue(0.08235294f, 0.77f, 1.0f, 0.12941177f, 1.0f);
                filters.add(FilterResourceLoader.loadAcv(context, "filter/sweet/primuem_2.acv"));

                filters.add(new VibranceFilter(0.05f));
                return new FilterGroup(filters);
            case SWEET_ROMANCE:
                // SWEET_ROMANCE and SWEET_RUSTY_TINT hand a curve path and their own class to
                // loadCurveFilter and return the result directly.
                return FilterResourceLoader.loadCurveFilter(context,
                        "filter/sweet/romance.acv", SweetRomanceFilter.class);
            case SWEET_RUSTY_TINT:
                return FilterResourceLoader.loadCurveFilter(context,
                        "filter/sweet/rusty_tint.acv", SweetRustyTintFilter.class);
            case SWEET_SO_COOL:
                return new SweetSoCoolFilter();
            case SWEET_SWEET:
                hslAdjustFilter = new HslAdjustFilter();
                // Raises the blue setting through HSL before applying the sweet.acv curve.
                hslAdjustFilter.setBlue(0f, 1.5f, 1.0f, 0.078431375f, 1.0f);
                filters.add(hslAdjustFilter);
                filters.add(FilterResourceLoader.loadAcv(context,
                        "filter/sweet/sweet.acv"));
                return new FilterGroup(filters);
            case SWEET_SWEETFALLEMBRACE:
                return FilterResourceLoader.loadAcv(context, "filter/sweet/sweet_fall_embrace.acv");
            case SWEET_WAKE_UP:
                // One HslAdjustFilter object is added three times, with setBlue, setRed and
                // setYellow calls between the additions. All three entries refer to that single
                // object. The second curve is read from filter/fresh, not filter/sweet.
                filters.add(FilterResourceLoader.loadAcv(context, "filter/sweet/wake_up_1.acv"));
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setBlue(0.050980393f, 1.13f, 1.0f, 0.13725491f, 0.9529412f);
                filters.add(hslAdjustFilter);
                hslAdjustFilter.setBlue(0f, 1.0f, 1f, 0f, 1f);
                hslAdjustFilter.setRed(0f, 1.0f, 1f, 0.20784314f, 0.89411765f);
                filters.add(hslAdjustFilter);

                filters.add(FilterResourceLoader.loadAcv(context, "filter/fresh/wake_up_2.acv"));

                hslAdjustFilter.setRed(0f, 1f, 1f, 0f, 1f);
                hslAdjustFilter.setYellow(0f, 1.11f, 1f);
                filters.add(hslAdjustFilter);
                return new FilterGroup(filters);

            case FADE_BEAUTIFULLY:
                // The FADE_ cases mix single returns (BEAUTIFULLY, COOL_HAZE, CUSTOM_CLEAN_LIGHT)
                // with groups. FADE_CUSTOM_CLEAN_LIGHT makes the same loadColorBlend call as
                // SWEET_CUSTOM_CLEAN_LIGHT further down.
                return FilterResourceLoader.loadCurveFilter(context,
                        "filter/fade/beautifully.acv", FadeBeautifullyFilter.class);
            case FADE_COOL_HAZE:
                return new FadeCoolHazeFilter();
            case FADE_CUSTOM_CLEAN_LIGHT:
                return FilterResourceLoader.loadColorBlend(context, 0xFFFEFEFE, BlendSoftLightFilter.class);
            case FADE_DARK_DESATURATE:
                // Six steps: a small green HSL tweak, contrast 0.8, vibrance 0.25, saturation
                // 0.45, exposure 0.06, and a soft-light colour blend.
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setGreen(0.039215688f, 1.0f, 1f);
                filters.add(hslAdjustFilter);
                filters.add(new ContrastFilter(0.8f));
                filters.add(new VibranceFilter(0.25f));
                filters.add(new SaturationFilter(0.45f));
                filters.add(new ExposureFilter(0.06f));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0x1ADDD7B1, BlendSoftLightFilter.class));
                return new FilterGroup(filters);
            case FADE_DIFFUSED_MATTE:
                filters.add(FilterResourceLoader.loadColorBlend(context, 0xDB091C2D, BlendExclusionFilter.class));
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setBlue(0.0f, 1.03f, 0.99607843f);
                hslAdjustFilter.setRed(0.0f, 0.97f, 1f);
                filters.add(hslAdjustFilter);
                return new FilterGroup(filters);
            case FADE_EVERYDAY:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/fade/everyday.acv"));
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setGreen(0.039215688f, 1.10f, 0.9607843f);
                filters.add(hslAdjustFilter);
                filters.add(new VibranceFilter(0.12f));
                filters.add(new SaturationFilter(0.88f));
                filters.add(new ContrastFilter(0.96f));
                filters.add(new ExposureFilter(0.03f));
                return new FilterGroup(filters);
            case FADE_LIME:
                // Adds brightness 0.07 both before and after the lime curve, so the curve sees an
                // already brightened input.
                filters.add(new BrightnessFilter(0.07f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/fade/lime.acv"));
                filters.add(new BrightnessFilter(0.07f));
                return new FilterGroup(filters);
            case FADE_LUCID:
                // Raises contrast to 1.34 and lowers saturation to 0.81, then applies three colour
                // blends in a row: normal, screen and lighten.
                filters.add(new ContrastFilter(1.34f));
                filters.add(new SaturationFilter(0.81f));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0x29FFFFFF, BlendNormalFilter.class));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0x1AE34C4C, BlendScreenFilter.class));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0x1AA77979, BlendLightenFilter.class));
                return new FilterGroup(filters);
            case FADE_RETRO:
                // Saturation is reduced twice, to 0.55 and then 0.7, with an additive colour blend
                // between the two, and the retro curve comes last.
                filters.add(new SaturationFilter(0.55f));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0x336D12DD, BlendAddFilter.class));
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/fade/retro.acv"));
                return new FilterGroup(filters);
            case FADE_WHITE_WASH:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/fade/white_wash.acv"));
                filters.add(new VibranceFilter(-0.30f));
                return new FilterGroup(filters);

            case SWEET_CUSTOM_CLEAN_LIGHT:
                return FilterResourceLoader.loadColorBlend(context, 0xFFFEFEFE, BlendSoftLightFilter.class);
            case RETRO_PS:
                // A curve, a hue shift of 12, saturation 0.83, a normal colour blend and a green
                // HSL tweak, followed by contrast 1.08.
                filters.add(FilterResourceLoader.loadAcv(context, "filter/retro/ps.acv"));

                filters.add(new HueFilter(12.0f));
                filters.add(new SaturationFilter(0.83f));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0x12000000, BlendNormalFilter.class));
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setGreen(0.12941177f, 1.0f, 1f);
                filters.add(hslAdjustFilter);
                filters.add(new ContrastFilter(1.08f));
                return new FilterGroup(filters);
            case RETRO_A_VOL_1:
                // Two curves and then a hue shift of 1.0 and saturation 0.52. RETRO_A_VOL_2 wraps
                // one curve in a group, while RETRO_A_VOL_3, 4, 12 and 22 return theirs unwrapped.
                filters.add(FilterResourceLoader.loadAcv(context, "filter/retro/a_vol_1_1.acv"));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/retro/a_vol_1_2.acv"));
                filters.add(new HueFilter(1.0f));
                filters.add(new SaturationFilter(0.52f));
                return new FilterGroup(filters);
            case RETRO_A_VOL_2:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/retro/a_vol_2_1.acv"));
                return new FilterGroup(filters);
            case RETRO_A_VOL_3:
                return FilterResourceLoader.loadAcv(context, "filter/retro/a_vol_3_1.acv");
            case RETRO_A_VOL_4:
                return FilterResourceLoader.loadAcv(context, "filter/retro/a_vol_4_1.acv");
            case RETRO_A_VOL_12:
                return FilterResourceLoader.loadAcv(context, "filter/retro/a_vol_12_1.acv");
            case RETRO_A_VOL_20:
                filters.add(new SaturationFilter(0.75f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/retro/a_vol_20_1.acv"));
                return new FilterGroup(filters);
            case RETRO_A_VOL_22:
                return FilterResourceLoader.loadAcv(context, "filter/retro/a_vol_22_1.acv");
            case RETRO_AMBITIOUS:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/retro/ambitious_1.acv"));
                filters.add(new VibranceFilter(0.39f));
                filters.add(new SaturationFilter(0.90f));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0x1AFF8A00, BlendExclusionFilter.class));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/retro/ambitious_2.acv"));
                return new FilterGroup(filters);
            case RETRO_BRISK:
                // The first and third curves go through loadAcvScaled with 0.5 and the middle one
                // through plain loadAcv. RETRO_FLASH_BACK, RETRO_SPIRITED and FILM_LUST instead
                // load their third curve with loadAcvBlend and FadeMixFilter.
                filters.add(FilterResourceLoader.loadAcvScaled(context, "filter/retro/brisk_1.acv", 0.5f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/retro/brisk_2.acv"));
                filters.add(FilterResourceLoader.loadAcvScaled(context, "filter/retro/brisk_3.acv", 0.5f));
                return new FilterGroup(filters);
            case RETRO_C_VOL_2:
                return FilterResourceLoader.loadAcv(context, "filter/retro/c_vol_2_1.acv");
            case RETRO_C_VOL_8:
                return FilterResourceLoader.loadCurveFilter(context, "filter/retro/c_vol_8_1.acv", RetroCVol8Filter.class);
            case RETRO_C_VOL_13:
                // The curve comes first, then a balance with midtones (0.10, -0.215, -0.26) and
                // zero shadows and highlights, then saturation 0.85.
                filters.add(FilterResourceLoader.loadAcv(context, "filter/retro/c_vol_13_1.acv"));
                vec3Middtones[0] = 0.10f;
                vec3Middtones[1] = -0.215f;
                vec3Middtones[2] = -0.26f;
                filters.add(new ColorBalanceFilter(vec3Shadows, vec3Middtones, vec3Highlights));
                filters.add(new SaturationFilter(0.85f));
                return new FilterGroup(filters);
            case RETRO_CHESTNUT_BROWN:
                return FilterResourceLoader.loadCurveFilter(context, "filter/retro/chestnut_brown_1.acv", RetroChestnutBrownFilter.class);
            case RETRO_CP_24:
                // Sandwiches the cp_24 curve between a luminosity colour blend and an exclusion
                // colour blend.
                filters.add(FilterResourceLoader.loadColorBlend(context, 0x59C608DC, BlendLuminosityFilter.class));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/retro/cp_24.acv"));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0x1AF6F858, BlendExclusionFilter.class));
                return new FilterGroup(filters);
            case RETRO_DELICATE_BROWN:
                return FilterResourceLoader.loadCurveFilter(context, "filter/retro/delicate_brown.acv", RetroDelicateBrownFilter.class);
            case RETRO_FLASH_BACK:
                // A scaled curve, a plain curve, and a third curve loaded through loadAcvBlend
                // with 0.5 and FadeMixFilter. RETRO_SPIRITED and FILM_LUST use the same
                // three-loader pattern.
                filters.add(FilterResourceLoader.loadAcvScaled(context, "filter/retro/flash_back_1.acv", 0.5f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/retro/flash_back_2.acv"));
                filters.add(FilterResourceLoader.loadAcvBlend(context, "filter/retro/flash_back_3.acv", 0.5f, FadeMixFilter.class));
                return new FilterGroup(filters);
            case RETRO_PREMIUM:
                return FilterResourceLoader.loadCurveFilter(context, "filter/retro/premium_1.acv", RetroPremiumFilter.class);
            case RETRO_3:
                // Saturation 0.8, a curve, a blue HSL tweak and a hard-light colour blend, in that
                // order.
                filters.add(new SaturationFilter(0.8f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/retro/3.acv"));
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setBlue(0.0f, 1.0f, 1.0f, 0.05882353f, 0.93333334f);
                filters.add(hslAdjustFilter);
                filters.add(FilterResourceLoader.loadColorBlend(context, 0x4DAFB034, BlendHardLightFilter.class));
                return new FilterGroup(filters);
            case RETRO_17:
                return new Retro17Filter();
            case RETRO_ROYAL:
                filters.add(FilterResourceLoader.loadAcv(context, "filter/retro/royal_1.acv"));
                filters.add(new VibranceFilter(0.30f));
                return new FilterGroup(filters);
            case RETRO_NIGHT_FATE:
                // Glow, two exclusion colour blends, a balance with shadows (0.055, 0, 0.055),
                // then the night_fate curve.
                filters.add(new GlowFilter());
                filters.add(FilterResourceLoader.loadColorBlend(context, 0xFF131516, BlendExclusionFilter.class));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0xA3222560, BlendExclusionFilter.class));
                vec3Shadows[0] = 0.055f;
                vec3Shadows[2] = 0.055f;
                filters.add(new ColorBalanceFilter(vec3Shadows, vec3Middtones, vec3Highlights));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/retro/night_fate.acv"));
                return new FilterGroup(filters);
            case RETRO_SPIRITED:
                filters.add(FilterResourceLoader.loadAcvScaled(context, "filter/retro/spirited_1.acv", 0.5f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/retro/spirited_2.acv"));
                filters.add(FilterResourceLoader.loadAcvBlend(context, "filter/retro/spirited_3.acv", 0.5f, FadeMixFilter.class));
                return new FilterGroup(filters);
            case RETRO_VINTAGE:
                return new RetroVintageFilter();

            case FILM_16:
                // FILM_16 returns its curve unwrapped, while FILM_3 below builds a group of one
                // HSL filter and a curve.
                return FilterResourceLoader.loadAcv(context, "filter/Film/16.acv");
            case FILM_3:
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setBlue(0.003921569f, 1.0f, 1.0f);
                hslAdjustFilter.setYellow(0.003921569f, 1.0f, 1.0f);
                hslAdjustFilter.setRed(0.003921569f, 1.0f, 0.99607843f);
                filters.add(hslAdjustFilter);
                filters.add(FilterResourceLoader.loadAcv(context, "filter/Film/3.acv"));
                return new FilterGroup(filters);
            case FILM_B_VOL:
                // The balance gets midtones (-0.105, -0.145, 0.205) and highlights (0, 0, -0.065).
                // It sits among two curves, soft-light, multiply and exclusion colour blends and a
                // vibrance step, and the dedicated FilmBVolFilter comes last.
                filters.add(FilterResourceLoader.loadAcv(context, "filter/Film/b_vol_1.acv"));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0xFF779A59, BlendSoftLightFilter.class));
                vec3Middtones[0] = -0.105f;
                vec3Middtones[1] = -0.145f;
                vec3Middtones[2] = 0.205f;
                vec3Highlights[2] = -0.065f;
                filters.add(new ColorBalanceFilter(vec3Shadows, vec3Middtones, vec3Highlights));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0x879795A2, BlendMultiplyFilter.class));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/Film/b_vol_2.acv"));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0x4807071E, BlendExclusionFilter.class));
                filters.add(new VibranceFilter(0.08f));
                filters.add(new FilmBVolFilter());
                return new FilterGroup(filters);
            case FILM_CARINA:
                return FilterResourceLoader.loadCurveFilter(context, "filter/Film/carina.acv", FilmCarinaFilter.class);
            case FILM_CLASSIC_BLUE:
                return FilterResourceLoader.loadCurveFilter(context, "filter/Film/classic_blue.acv", FilmClassicBlueFilter.class);
            case FILM_COOL_BREEZE:
                return FilterResourceLoader.loadCurveFilter(context, "filter/Film/cool_breeze.acv", FilmCoolBreezeFilter.class);
            case FILM_COOLER:
                return FilterResourceLoader.loadCurveFilter(context, "filter/Film/cooler.acv", FilmCoolerFilter.class);
            case FILM_CP_12:
                return FilterResourceLoader.loadCurveFilter(context, "filter/Film/cp_12.acv", FilmCp12Filter.class);
            case FILM_FREE_SPIRIT:
                // Starts with a loadCurveFilter result built as FilmFreeSpiritFilter. A balance
                // with midtones (-0.035, 0, 0.02) and highlights (0.015, 0, -0.085) sits between
                // the second and third curves.
                filters.add(FilterResourceLoader.loadCurveFilter(context, "filter/Film/free_spirit_1.acv", FilmFreeSpiritFilter.class));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/Film/free_spirit_2.acv"));
                vec3Middtones[0] = -0.035f;
                vec3Middtones[2] = 0.020f;
                vec3Highlights[0] = 0.015f;
                vec3Highlights[2] = -0.085f;
                filters.add(new ColorBalanceFilter(vec3Shadows, vec3Middtones, vec3Highlights));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/Film/free_spirit_3.acv"));
                return new FilterGroup(filters);
            case FILM_GREY_LIGHT:
                // Exclusion and darken colour blends, a curve, a balance with midtones (0.035,
                // -0.05, -0.08), then an overlay colour blend.
                filters.add(FilterResourceLoader.loadColorBlend(context, 0x1A009CFF, BlendExclusionFilter.class));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0x33FFD291, BlendDarkenFilter.class));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/Film/grey_light.acv"));
                vec3Middtones[0] = 0.035f;
                vec3Middtones[1] = -0.05f;
                vec3Middtones[2] = -0.08f;
                filters.add(new ColorBalanceFilter(vec3Shadows, vec3Middtones, vec3Highlights));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0xC2C2C2C2, BlendOverlayFilter.class));
                return new FilterGroup(filters);
            case FILM_LUST:
                filters.add(FilterResourceLoader.loadAcvScaled(context, "filter/Film/lust_1.acv", 0.5f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/Film/lust_2.acv"));
                filters.add(FilterResourceLoader.loadAcvBlend(context, "filter/Film/lust_3.acv", 0.5f, FadeMixFilter.class));
                return new FilterGroup(filters);
            case FILM_PAPRIKA:
                return new FilmPaprikaFilter();
            case FILM_PREMIUM_6:
                return FilterResourceLoader.loadAcv(context, "filter/Film/premium_6.acv");
            case FILM_PREMIUM_19:
                // One HSL filter configured for green, yellow and red, followed by a balance whose
                // only non-zero entry is midtones[1] = 0.025.
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setGreen(0.0f, 1.0f, 1.0f, 0.22745098f, 0.91764706f);
                hslAdjustFilter.setYellow(0.0f, 1.0f, 1.0f, 0.03137255f, 0.9019608f);
                hslAdjustFilter.setRed(0.0f, 1.0f, 1.0f, 0.31764707f, 0.7490196f);
                filters.add(hslAdjustFilter);
                vec3Middtones[1] = 0.025f;
                filters.add(new ColorBalanceFilter(vec3Shadows, vec3Middtones, vec3Highlights));
                return new FilterGroup(filters);
            case FILM_PREMIUM_31:
                return new FilmPremium31Filter();
            case FILM_RENDEZVOUS:
                // The dedicated FilmRendezvousFilter leads. Two curves follow, then a balance with
                // midtones (-0.045, 0.005, 0) and highlights (-0.06, 0.035, 0), then a curve
                // scaled by 0.5.
                filters.add(new FilmRendezvousFilter());
                filters.add(FilterResourceLoader.loadAcv(context, "filter/Film/rendezvous_1.acv"));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/Film/rendezvous_2.acv"));
                vec3Middtones[0] = -0.045f;
                vec3Middtones[1] = 0.005f;
                vec3Highlights[0] = -0.060f;
                vec3Highlights[1] = 0.035f;
                filters.add(new ColorBalanceFilter(vec3Shadows, vec3Middtones, vec3Highlights));
                filters.add(FilterResourceLoader.loadAcvScaled(context, "filter/Film/rendezvous_3.acv", 0.5f));
                return new FilterGroup(filters);
            case FILM_18:
                return FilterResourceLoader.loadCurveFilter(context, "filter/Film/18.acv", Film18Filter.class);
            case FILM_NIGHT_FATE_2:
                // Saturation 0.45, a curve, then a balance with midtones (0.15, 0, -0.25).
                filters.add(new SaturationFilter(0.45f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/Film/night_fate_2.acv"));
                vec3Middtones[0] = 0.15f;
                vec3Middtones[2] = -0.25f;
                filters.add(new ColorBalanceFilter(vec3Shadows, vec3Middtones, vec3Highlights));
                return new FilterGroup(filters);
            case FILM_NIGHT_FATE_6:
                // The first balance, with preserve-luminosity false, gets midtones (-0.235, 0, 0).
                // The second gets (0.2, 0, 0.03) and the third (-0.105, 0, 0.11), because only the
                // first and third midtone entries are rewritten. Curves and two colour blends sit
                // between them.
                vec3Middtones[0] = -0.235f;
                filters.add(new ColorBalanceFilter(vec3Shadows, vec3Middtones, vec3Highlights, false));
                filters.add(new SaturationFilter(0.55f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/Film/night_fate_6_1.acv"));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0xFF0E1122, BlendDifferenceFilter.class));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0x85452941, BlendExclusionFilter.class));
                vec3Middtones[0] = 0.2f;
                vec3Middtones[2] = 0.03f;
                filters.add(new ColorBalanceFilter(vec3Shadows, vec3Middtones, vec3Highlights));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/Film/night_fate_6_2.acv"));
                vec3Middtones[0] = -0.105f;
                vec3Middtones[2] = 0.110f;
                filters.add(new ColorBalanceFilter(vec3Shadows, vec3Middtones, vec3Highlights));
                return new FilterGroup(filters);
            case FILM_NIGHT_FATE_3:
                // Saturation 1.3, a lighten colour blend, and a balance with midtones (-0.185, 0,
                // 0.22). The dedicated FilmNightFate3Filter follows, then two curves separated by
                // a normal colour blend.
                filters.add(new SaturationFilter(1.3f));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0x59C31542, BlendLightenFilter.class));
                vec3Middtones[0] = -0.185f;
                vec3Middtones[2] = 0.220f;
                filters.add(new ColorBalanceFilter(vec3Shadows, vec3Middtones, vec3Highlights));
                filters.add(new FilmNightFate3Filter());
                filters.add(FilterResourceLoader.loadAcv(context, "filter/Film/night_fate_3_1.acv"));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0x1FFFCC07, BlendNormalFilter.class));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/Film/night_fate_3_2.acv"));
                return new FilterGroup(filters);
            case FILM_TONING_EVOLUTION:
                // Sets all nine balance entries before a single ColorBalanceFilter and then
                // applies one curve. FILM_TONING_HAZARD below has the same two-step shape with its
                // own nine values.
                vec3Middtones[0] = 0.045f;
                vec3Middtones[1] = -0.085f;
                vec3Middtones[2] = -0.115f;
                vec3Shadows[0] = -0.035f;
                vec3Shadows[1] = -0.030f;
                vec3Shadows[2] = -0.005f;
                vec3Highlights[0] = -0.035f;
                vec3Highlights[1] = -0.055f;
                vec3Highlights[2] = -0.155f;
                filters.add(new ColorBalanceFilter(vec3Shadows, vec3Middtones, vec3Highlights));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/Film/toning_evolution.acv"));
                return new FilterGroup(filters);
            case FILM_TONING_HAZARD:
                vec3Middtones[0] = -0.015f;
                vec3Middtones[1] = 0.13f;
                vec3Middtones[2] = -0.045f;
                vec3Shadows[0] = 0.02f;
                vec3Shadows[1] = -0.005f;
                vec3Shadows[2] = 0.05f;
                vec3Highlights[0] = -0.115f;
                vec3Highlights[1] = 0.07f;
                vec3Highlights[2] = 0.045f;
                filters.add(new ColorBalanceFilter(vec3Shadows, vec3Middtones, vec3Highlights));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/Film/toning_hazard.acv"));
                return new FilterGroup(filters);
            case FILM_TONING_RUST:
                // One HslAdjustFilter object is added twice: once after setBlue, and again after
                // setGreen, setYellow and setRed. A balance with shadows (-0.04, -0.015, 0),
                // midtones (-0.07, -0.015, 0) and highlights (-0.04, 0.005, 0) ends the group.
                filters.add(FilterResourceLoader.loadColorBlend(context, 0xFFFF6C00, BlendHueFilter.class));
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setBlue(0.043137256f, 1.0f, 1.0f, 0.039215688f, 1.0f);
                filters.add(hslAdjustFilter);
                hslAdjustFilter.setGreen(0.039215688f, 1.0f, 1.0f, 0.08627451f, 0.9607843f);
                hslAdjustFilter.setYellow(0.0f, 1.0f, 1.0f, 0.0f, 1.0f);
                hslAdjustFilter.setRed(0.0f, 1.0f, 1.0f, 0.015686275f, 0.96862745f);
                filters.add(hslAdjustFilter);
                vec3Middtones[0] = -0.070f;
                vec3Middtones[1] = -0.015f;
                vec3Shadows[0] = -0.040f;
                vec3Shadows[1] = -0.015f;
                vec3Highlights[0] = -0.040f;
                vec3Highlights[1] = 0.005f;
                filters.add(new ColorBalanceFilter(vec3Shadows, vec3Middtones, vec3Highlights));
                return new FilterGroup(filters);
            case FILM_TONING_URBAN_CRIMINAL:
                // Writes eight of the nine entries. highlights[0] stays 0, so highlights are (0,
                // 0.025, -0.095) for the single balance, which is followed by the curve.
                vec3Middtones[0] = -0.185f;
                vec3Middtones[1] = 0.040f;
                vec3Middtones[2] = 0.015f;
                vec3Shadows[0] = -0.045f;
                vec3Shadows[1] = -0.070f;
                vec3Shadows[2] = 0.010f;
                vec3Highlights[1] = 0.025f;
                vec3Highlights[2] = -0.095f;
                filters.add(new ColorBalanceFilter(vec3Shadows, vec3Middtones, vec3Highlights));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/Film/toning_urban_criminal.acv"));
                return new FilterGroup(filters);
            case FILM_VINTAGE_MADE_SIMPLE:
                // A green HSL tweak, two curves in sequence, then a normal colour blend.
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setGreen(0.05882353f, 1.27f, 1f);
                filters.add(hslAdjustFilter);
                filters.add(FilterResourceLoader.loadAcv(context, "filter/Film/vintage_made_simple_1.acv"));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/Film/vintage_made_simple_2.acv"));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0x1ACD8670, BlendNormalFilter.class));
                return new FilterGroup(filters);
            case FILM_WARM_TONES:
                // The curve comes first, then HSL on blue, yellow and red, a 0.04 brightness lift,
                // and a balance with all nine entries set.
                filters.add(FilterResourceLoader.loadAcv(context, "filter/Film/warm_tones.acv"));
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setBlue(0.0f, 1.14f, 1f);
                hslAdjustFilter.setYellow(0.0f, 1.10f, 1f);
                hslAdjustFilter.setRed(0.0f, 0.84f, 1f);
                filters.add(hslAdjustFilter);
                filters.add(new BrightnessFilter(0.04f));
                vec3Middtones[0] = 0.05f;
                vec3Middtones[1] = 0.01f;
                vec3Middtones[2] = -0.01f;
                vec3Shadows[0] = -0.015f;
                vec3Shadows[1] = 0.010f;
                vec3Shadows[2] = -0.030f;
                vec3Highlights[0] = 0.04f;
                vec3Highlights[1] = -0.01f;
                vec3Highlights[2] = -0.05f;
                filters.add(new ColorBalanceFilter(vec3Shadows, vec3Middtones, vec3Highlights));
                return new FilterGroup(filters);

            case FOOD_ADJUST_TONE_COOL_SHADOWS:
                // Several FOOD_ cases return one filter directly: a dedicated class, a single
                // HslAdjustFilter or a single SaturationFilter(1.30). The others build groups.
                return new FoodToneCoolShadowsFilter();
            case FOOD_BRIGHTEN_MIDTONES:
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setGreen(0.019607844f, 1.18f, 0.9882353f);
                return hslAdjustFilter;
            case FOOD_CALI:
                return new FoodCaliFilter();
            case FOOD_CONTRAST_HIGH_KEY:
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setGreen(0.11764706f, 1.28f, 0.9254902f);
                return hslAdjustFilter;
            case FOOD_DETAILS_PAINT_IN_SATURATION:
                return new SaturationFilter(1.30f);
            case FOOD_FIRST_CLASS:
                // Two curves with screen and multiply colour blends and a balance with midtones
                // (0, 0, 0.095) between them. An exclusion colour blend, brightness 0.05 and
                // contrast 1.08 finish the group.
                filters.add(FilterResourceLoader.loadAcv(context, "filter/food/first_class_1.acv"));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0x1AD4D091, BlendScreenFilter.class));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0x1AFFCC00, BlendMultiplyFilter.class));
                vec3Middtones[2] = 0.095f;
                filters.add(new ColorBalanceFilter(vec3Shadows, vec3Middtones, vec3Highlights));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/food/first_class_2.acv"));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0x4236304D, BlendExclusionFilter.class));
                filters.add(new BrightnessFilter(0.05f));
                filters.add(new ContrastFilter(1.08f));
                return new FilterGroup(filters);
            case FOOD_GEMMA:
                // Curve, saturation 1.22, a balance with all three shadow and midtone entries set
                // and highlights (0, 0, -0.06), a soft-light colour blend, exposure -0.06, and a
                // second curve.
                filters.add(FilterResourceLoader.loadAcv(context, "filter/food/gemma_1.acv"));
                filters.add(new SaturationFilter(1.22f));
                vec3Middtones[0] = -0.085f;
                vec3Middtones[1] = -0.010f;
                vec3Middtones[2] = 0.080f;
                vec3Shadows[0] = -0.120f;
                vec3Shadows[1] = 0.045f;
                vec3Shadows[2] = 0.105f;
                vec3Highlights[2] = -0.060f;
                filters.add(new ColorBalanceFilter(vec3Shadows, vec3Middtones, vec3Highlights));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0xFFCF9DAF, BlendSoftLightFilter.class));
                filters.add(new ExposureFilter(-0.06f));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/food/gemma_2.acv"));
                return new FilterGroup(filters);
            case FOOD_ICE:
                return new FoodIceFilter();
            case FOOD_LUCIANA:
                // Alternates curves and colour blends: a curve, a difference blend, a second
                // curve, then soft-light and screen blends.
                filters.add(FilterResourceLoader.loadAcv(context, "filter/food/luciana_1.acv"));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0x1A803F79, BlendDifferenceFilter.class));
                filters.add(FilterResourceLoader.loadAcv(context, "filter/food/luciana_2.acv"));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0x2B7EEEFF, BlendSoftLightFilter.class));
                filters.add(FilterResourceLoader.loadColorBlend(context, 0x360C1633, BlendScreenFilter.class));
                return new FilterGroup(filters);
            case FOOD_ORTON:
                // Curve, brightness 0.12, then HSL on blue and red.
                filters.add(FilterResourceLoader.loadAcv(context, "filter/food/orton.acv"));
                filters.add(new BrightnessFilter(0.12f));
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setBlue(0.078431375f, 0.91f, 0.94509804f);
                hslAdjustFilter.setRed(0.0f, 0.94f, 1f);
                filters.add(hslAdjustFilter);
                return new FilterGroup(filters);
            case FOOD_PRETTY_PEEPERS:
                // Three plain adjustments with no assets: brightness 0.04, contrast 1.41 and
                // saturation 1.30.
                filters.add(new BrightnessFilter(0.04f));
                filters.add(new ContrastFilter(1.41f));
                filters.add(new SaturationFilter(1.30f));
                return new FilterGroup(filters);
            case FOOD_RESTORE_COLOR:
                // Curve, a green HSL tweak, then saturation 1.30, the same saturation value as
                // FOOD_PRETTY_PEEPERS.
                filters.add(FilterResourceLoader.loadAcv(context, "filter/food/restore_color.acv"));
                hslAdjustFilter = new HslAdjustFilter();
                hslAdjustFilter.setGreen(0.0f, 1.10f, 1f);
                filters.add(hslAdjustFilter);
                filters.add(new SaturationFilter(1.30f));
                return new FilterGroup(filters);


            case LS_ROMANCE:
                // The LS_ cases return one curve from filter/ls unwrapped. The numeric prefixes in
                // the file names, such as 6romance or 1memory, do not follow the order of the
                // cases.
                return FilterResourceLoader.loadAcv(context, "filter/ls/6romance.acv");
            case LS_MEMORY:
                return FilterResourceLoader.loadAcv(context, "filter/ls/1memory.acv");
            case LS_PINK:
                return FilterResourceLoader.loadAcv(context, "filter/ls/3pink.acv");
            case LS_CHOCOLATE:
                return FilterResourceLoader.loadAcv(context, "filter/ls/4chocolate.acv");
            case LS_PRINCESS:
                return FilterResourceLoader.loadAcv(context, "filter/ls/8princess.acv");
            case LS_ICE:
                return FilterResourceLoader.loadAcv(context, "filter/ls/15ice.acv");
            case LS_SUNSHINE:
                return FilterResourceLoader.loadAcv(context, "filter/ls/17sunshine.acv");
            case LS_BABY:
                return FilterResourceLoader.loadAcv(context, "filter/ls/18baby.acv");
            case LS_LOVE:
                return FilterResourceLoader.loadAcv(context, "filter/ls/21love.acv");
            case LS_ANGEL:
                return FilterResourceLoader.loadAcv(context, "filter/ls/11angel.acv");
            case SIP_LIGHT:
                // The SIP_ cases, and the IS_ cases below, each screen-blend one PNG overlay in a
                // one-element group.
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendScreenFilter.class, "filter/sip/Light.png"));
                return new FilterGroup(filters);
            case SIP_WARM:
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendScreenFilter.class, "filter/sip/Warm.png"));
                return new FilterGroup(filters);
            case SIP_DAZZLE:
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendScreenFilter.class, "filter/sip/Dazzle.png"));
                return new FilterGroup(filters);
            case SIP_FLARE:
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendScreenFilter.class, "filter/sip/Flare.png"));
                return new FilterGroup(filters);
            case LS_CHOCOLATES:
                // Loads chocolates.acv, a different file from the 4chocolate.acv used by
                // LS_CHOCOLATE.
                return FilterResourceLoader.loadAcv(context, "filter/ls/chocolates.acv");
            case IS_H9:
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendScreenFilter.class, "filter/ls/halo_9.png"));
                return new FilterGroup(filters);
            case IS_H12:
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendScreenFilter.class, "filter/ls/halo_12.png"));
                return new FilterGroup(filters);
            case IS_L10:
                // The numbers in these constants do not match the files: IS_L10 loads leak_12.png
                // and IS_L12 loads leak_14.png.
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendScreenFilter.class, "filter/ls/leak_12.png"));
                return new FilterGroup(filters);
            case IS_L12:
                filters.add(FilterResourceLoader.loadOverlayFilter(context, BlendScreenFilter.class, "filter/ls/leak_14.png"));
                return new FilterGroup(filters);

            default:
                // Reached by any GPUFilterType constant that has no case above. Adding a constant
                // to the enum without a case here makes createFilter throw for it.
                throw new IllegalStateException("No filter of that type!");
        }
        // F51 ends up here
        return FilterResourceLoader.loadDat(context, "filter/d1.dat");
    }

}
