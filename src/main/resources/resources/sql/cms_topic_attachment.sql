CREATE TABLE cms_topic_attachment (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	topic_id BIGINT,
	topic_att_type INT,
	topic_att_format VARCHAR(500),
	topic_att_size VARCHAR(500),
	topic_att_width VARCHAR(500),
	topic_att_height VARCHAR(500),
	dyna_width VARCHAR(500),
	dyna_height VARCHAR(500),
	topic_att_url VARCHAR(500),
	sort_id INT,
	is_valid INT DEFAULT 1,
	upload_time VARCHAR(500)
) DEFAULT CHARSET=utf8mb4;
