CREATE TABLE case_attachment (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	case_id BIGINT,
	case_category_id BIGINT,
	case_att_type INT,
	case_att_name VARCHAR(500),
	case_att_format VARCHAR(50),
	case_att_size VARCHAR(50),
	case_att_width VARCHAR(50),
	case_att_height VARCHAR(50),
	dyna_width VARCHAR(50),
	dyna_height VARCHAR(50),
	case_att_url VARCHAR(500),
	sort_id INT DEFAULT 0,
	is_valid INT DEFAULT 1,
	upload_time VARCHAR(30)
) DEFAULT CHARSET=utf8mb4;
