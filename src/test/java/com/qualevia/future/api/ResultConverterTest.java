package com.qualevia.future.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.qualevia.future.model.QualeviaResultModel;
import com.qualevia.future.model.ResultModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/** The envelope rules of every server answer (ResultConverter). */
@RunWith(RobolectricTestRunner.class)
public class ResultConverterTest {

    private static <T> T convert(Class<T> type, String body) throws Exception {
        Gson gson = new Gson();
        return new ResultConverter<>(gson, gson.getAdapter(type)).convert(ResponseBody.create(MediaType.parse("application/json"), body));
    }

    @Test
    public void codeOneAndSuccessPassOtherCodesRaiseTheServersMessage() throws Exception {
        assertEquals("[]", convert(ResultModel.class, "{\"code\":\"1\",\"message\":\"成功\",\"items\":[]}").getItems().toString());
        assertEquals(5, convert(QualeviaResultModel.class, "{\"success\":true,\"code\":\"200\",\"data\":5}").getData().getAsInt());
        try {
            convert(QualeviaResultModel.class, "{\"success\":false,\"code\":\"500\",\"message\":\"没有数据\"}");
            fail();
        } catch (ResultException e) {
            assertEquals("没有数据", e.getMessage());
        }
    }
}
