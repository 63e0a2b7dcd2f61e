CREATE OR REPLACE VIEW search_model_tag AS
	SELECT video_id AS resource_id, 'video' AS resource_type, tag_id FROM cms_video_tag WHERE is_valid = 1
	UNION ALL SELECT doc_id, 'doc', tag_id FROM cms_doc_tag WHERE is_valid = 1
	UNION ALL SELECT topic_id, 'topic', tag_id FROM cms_topic_tag WHERE is_valid = 1
	UNION ALL SELECT case_id, 'case', tag_id FROM case_tag WHERE is_valid = 1;
